/*
 * Parcelable creator that builds a ClientProcessIdentity from a field-tagged parcel object. It
 * walks field headers up to the object's end, taking field 1 as the pid and field 2 as the package
 * name.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ClientIdentityCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the object's end position, which bounds the loop below.
        int end = ParcelReader.beginObjectHeader(parcel);
        String packageName = null;
        int pid = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1: pid = ParcelReader.readInt(parcel, header); break;
                case 2: packageName = ParcelReader.readString(parcel, header);break;
                // Unknown field ids are skipped, so objects with extra fields still parse; absent
                // fields leave pid at 0 and the name null.
                default: ParcelReader.skipField(parcel, header); continue;
            }
        }
        ParcelReader.validateObjectEnd(parcel, end);
        return new ClientProcessIdentity(pid, packageName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientProcessIdentity[size];
    }

}
