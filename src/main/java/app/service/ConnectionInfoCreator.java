package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        String packageName = null;
        int pid = 0;
        while (parcel.dataPosition() < end) {
            int varInt = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(varInt)) {
                case 1: pid = ParcelReader.readInt(parcel, varInt); break;
                case 2: packageName = ParcelReader.readString(parcel, varInt);break;
                default: ParcelReader.skipField(parcel, varInt); continue;
            }
        }
        ParcelReader.validateObjectEnd(parcel, end);
        return new ClientIdentity2(pid, packageName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientIdentity2[size];
    }

}
