package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcel;

public final class ConnectionInfoCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcel.ParcelReader.beginObjectHeader(parcel);
        String packageName = null;
        int pid = 0;
        while (parcel.dataPosition() < end) {
            int varInt = SafeParcel.ParcelReader.readHeader(parcel);
            switch (SafeParcel.ParcelReader.getHeaderId(varInt)) {
                case 1: pid = SafeParcel.ParcelReader.readInt(parcel, varInt); break;
                case 2: packageName = SafeParcel.ParcelReader.readString(parcel, varInt);break;
                default: SafeParcel.ParcelReader.skipField(parcel, varInt); continue;
            }
        }
        SafeParcel.ParcelReader.validateObjectEnd(parcel, end);
        return new ClientIdentity2(pid, packageName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientIdentity2[size];
    }

}
