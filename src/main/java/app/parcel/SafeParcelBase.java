package app.parcel;

/** {@link parcel.AbstractSafeParcelable} under the name the connection parcels use. */
public abstract class SafeParcelBase extends parcel.AbstractSafeParcelable {
}
