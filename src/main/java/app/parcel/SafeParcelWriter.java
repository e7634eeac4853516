package app.parcel;

/** {@link parcel.ParcelWriter} under the name the telemetry parcels use. */
public final class SafeParcelWriter extends parcel.ParcelWriter {

    private SafeParcelWriter() {
    }
}
