package app.parcel;

/** {@link parcel.ParcelWriter} under the name the connection parcels use. */
public final class ParcelWriter extends parcel.ParcelWriter {

    private ParcelWriter() {
    }
}
