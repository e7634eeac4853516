/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel written as a header-framed object of
 * id-tagged fields. A loop reads one field header at a time until the object's end position, and
 * each header's id picks which local to fill. The collected values go to the constructor once the
 * loop ends.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: a null config and null arrays, false
        // flags and a zero count.
        TelemetryConfig telemetryConfig = null;
        int[] methodInvocationAllowlist = null;
        int[] methodInvocationDisallowlist = null;
        boolean methodInvocationEnabled = false;
        boolean methodTimingEnabled = false;
        int maxMethodInvocationsLogged = 0;
        // Fields may arrive in any order, and if an id repeats, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1:
                    // Id 1 is a nested TelemetryConfig decoded by its own CREATOR.
                    telemetryConfig = ParcelReader.readParcelable(parcel, header, TelemetryConfig.CREATOR);
                    break;
                case 2:
                    methodInvocationEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    methodTimingEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    methodInvocationAllowlist = ParcelReader.readIntArray(parcel, header);
                    break;
                case 5:
                    maxMethodInvocationsLogged = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    methodInvocationDisallowlist = ParcelReader.readIntArray(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using their header, so extra fields do not stop the
                    // parse.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.validateObjectEnd(parcel, end);
        // Argument order is not id order: ids 2, 3, 4, 5 and 6 are passed as the two flags, the
        // allowlist, the max count, and then the disallowlist.
        return new ConnectionTelemetryConfiguration(telemetryConfig, methodInvocationEnabled, methodTimingEnabled, methodInvocationAllowlist, maxMethodInvocationsLogged, methodInvocationDisallowlist);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
