/*
 * Rebuilds TelemetryData from a field-header parcel. It reads a version under id 1 and a typed
 * list of MethodInvocation under id 2 until the object's end position, and skips fields with any
 * other id.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class TelemetryDataCreator implements Parcelable.Creator<TelemetryData> {
    @Override
    public final TelemetryData createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);

        int versionCode = 0;
        // If id 2 never appears, the list stays null rather than empty, and TelemetryData receives
        // null.
        ArrayList<MethodInvocation> methodInvocations = null;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);

            switch (ParcelReader.getHeaderId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    methodInvocations = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                    continue;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        // validateObjectEnd receives the end offset computed at the start, after the loop has
        // consumed every field.
        ParcelReader.validateObjectEnd(parcel, end);

        return new TelemetryData(versionCode, methodInvocations);
    }

    @Override
    public final TelemetryData[] newArray(int i) {
        return new TelemetryData[i];
    }
}
