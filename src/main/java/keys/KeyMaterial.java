package keys;

/** A signing certificate's bytes, as kept for a package. */
public abstract class KeyMaterial {
}
