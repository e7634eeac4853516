/*
 * Reads a ValidateAccountRequest from a field-header parcel. It loops over fields until the
 * object's end, keeps the int under id 1 and skips every other id, so any extra fields a writer
 * adds are passed over.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ValidateAccountRequestCreator implements Parcelable.Creator<ValidateAccountRequest> {
    @Override
    public final ValidateAccountRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
    // Stays 0 when the parcel holds no field with id 1.
    int versionCode = 0;

        while (parcel.dataPosition() < end) {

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

        ParcelReader.validateObjectEnd(parcel, end);

        return new ValidateAccountRequest(versionCode);
    }

    @Override
    public final ValidateAccountRequest[] newArray(int size) {
        return new ValidateAccountRequest[size];
    }
}
