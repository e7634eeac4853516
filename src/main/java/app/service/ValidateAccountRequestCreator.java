package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ValidateAccountRequestCreator implements Parcelable.Creator<ValidateAccountRequest> {
    @Override
    public final ValidateAccountRequest createFromParcel(Parcel parcel) {
        int i = ParcelReader.beginObjectHeader(parcel);
    int versionCode = 0;

        while (parcel.dataPosition() < i) {

            final int header = ParcelReader.readHeader(parcel);

            switch (ParcelReader.getHeaderId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    continue;
                default:
                    ParcelReader.skipField(parcel, header);
                    continue;
            }
        }

        ParcelReader.validateObjectEnd(parcel, i);

        return new ValidateAccountRequest(versionCode);
    }

    @Override
    public final ValidateAccountRequest[] newArray(int i) {
        return new ValidateAccountRequest[i];
    }
}
