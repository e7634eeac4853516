/*
 * Reads a TelemetryConfig from a tagged-field parcel: ids 1, 4 and 5 are ints, ids 2 and 3 are
 * booleans, and other ids are skipped. The values feed the constructor after the object's recorded
 * end is checked.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class TelemetryConfigCreator implements Parcelable.Creator<TelemetryConfig> {
    @Override
    public TelemetryConfig createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        int version = 0, batchPeriodMillis = 0, maxInBatch = 0;
        // Absent fields stay at 0 or false; a parcel with only id 1 yields a config with both
        // flags false and a zero batch period and size.
        boolean invocations = false, timing = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                case 2: invocations = ParcelReader.readBoolean(parcel, header); break;
                case 3: timing = ParcelReader.readBoolean(parcel, header); break;
                case 4: batchPeriodMillis = ParcelReader.readInt(parcel, header); break;
                case 5: maxInBatch = ParcelReader.readInt(parcel, header); break;
                default: ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.validateObjectEnd(parcel, end);
        return new TelemetryConfig(version, invocations, timing, batchPeriodMillis, maxInBatch);
    }

    @Override
    public TelemetryConfig[] newArray(int size) {
        return new TelemetryConfig[size];
    }
}
