package internal;

/** An object that is created on the first {@link #get()} and the same one handed out after. */
public interface Lazy {
  Object get();
}
