package app.parcel;

/** {@link parcel.AbstractSafeParcelable} under the name the telemetry parcels use. */
public abstract class AbstractSafeParcelable extends parcel.AbstractSafeParcelable {
}
