/*
 * Reads a MethodInvocation from a tagged-field parcel. Each header names a field id from 1 to 8,
 * and its value goes into a local; unknown ids are skipped, and the locals become the invocation
 * once the object's recorded end is reached.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator<MethodInvocation> {
    @Override
    public MethodInvocation createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        // serviceId starts at -1, so a parcel without field 8 yields -1 there; every other absent
        // number reads as 0 and each absent string as null.
        int methodKey = 0, resultStatusCode = 0, connectionResultStatusCode = 0, serviceId = -1;
        long startTimeMillis = 0, endTimeMillis = 0;
        String callingModuleId = null, callingEntryPoint = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1: methodKey = ParcelReader.readInt(parcel, header); break;
                case 2: resultStatusCode = ParcelReader.readInt(parcel, header); break;
                case 3: connectionResultStatusCode = ParcelReader.readInt(parcel, header); break;
                case 4: startTimeMillis = ParcelReader.readLong(parcel, header); break;
                case 5: endTimeMillis = ParcelReader.readLong(parcel, header); break;
                case 6: callingModuleId = ParcelReader.readString(parcel, header); break;
                case 7: callingEntryPoint = ParcelReader.readString(parcel, header); break;
                case 8: serviceId = ParcelReader.readInt(parcel, header); break;
                // Skipping by header keeps the read position aligned for any fields after an
                // unknown id.
                default: ParcelReader.skipField(parcel, header);
            }
        }
        // Fails if reading did not stop at the end returned by beginObjectHeader.
        ParcelReader.validateObjectEnd(parcel, end);
        return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis,
                endTimeMillis, callingModuleId, callingEntryPoint, serviceId);
    }

    @Override
    public MethodInvocation[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
