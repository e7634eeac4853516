package parcel;

/** {@link AbstractSafeParcelable} under the name its callers use. */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
