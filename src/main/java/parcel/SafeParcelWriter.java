package parcel;

/** The writer under the name the telemetry and identity parcels use. */
public class SafeParcelWriter extends ParcelWriter {

    private SafeParcelWriter() {
    }
}
