/*
 * Carries the status code of a service connection and an optional PendingIntent that resolves it,
 * and parcels them as a headed object with numbered fields. Only code 0 means success.
 * writeToParcel writes field 1 as a constant 1, field 2 the code and field 3 the resolution;
 * CREATOR reads fields 2 and 3 back and skips field 1 and any other id.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.annotations.Nullable;
import parcel.AbstractSafeParcelable;
import parcel.ParcelReader;
import parcel.ParcelWriter;

/** The outcome of connecting to a service: a status code and, if it can be repaired, the intent that does it. */
public final class ConnectionResult extends AbstractSafeParcelable {
    /**
     * Shared result for code 0 with no resolution.
     */
    public static final ConnectionResult SUCCESS = new ConnectionResult(0, null);
    /** Reads the status code (field 2) and the resolution (field 3) of a parcelled result. */
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            // Reading stops at the end position taken from the header; absent fields keep code 0
            // and a null resolution, so an object with no fields reads back as a success.
            int end = ParcelReader.beginObjectHeader(parcel);
            int statusCode = 0;
            PendingIntent resolution = null;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.getHeaderId(header)) {
                    case 2: statusCode = ParcelReader.readInt(parcel, header); break;
                    case 3: resolution = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR); break;
                    default: ParcelReader.skipField(parcel, header);
                }
            }
            ParcelReader.validateObjectEnd(parcel, end);
            return new ConnectionResult(statusCode, resolution);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
    private final int statusCode;
    @Nullable private final PendingIntent resolution;

    public ConnectionResult(int statusCode, @Nullable PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return statusCode;
    }

    @Nullable
    public PendingIntent getResolution() {
        return resolution;
    }

    /**
     * Whether a resolution is present plays no part here; code 2 with an intent is still a
     * failure.
     */
    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, 1);
        ParcelWriter.writeInt(parcel, 2, statusCode);
        ParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
