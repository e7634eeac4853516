/*
 * Reads a SignInButtonConfig from a tagged-field parcel: ids 1 to 3 are ints, id 4 is a Scope
 * array, and other ids are skipped. Reading must end at the object's recorded end.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import parcel.ParcelReader;

public final class SignInButtonConfigCreator implements Parcelable.Creator<SignInButtonConfig> {
    @Override
    public SignInButtonConfig createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        int versionCode = 0, buttonSize = 0, colorScheme = 0;
        // The numbers default to 0, but scopes stays null when id 4 is absent, and the constructor
        // receives that null.
        Scope[] scopes = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1: versionCode = ParcelReader.readInt(parcel, header); break;
                case 2: buttonSize = ParcelReader.readInt(parcel, header); break;
                case 3: colorScheme = ParcelReader.readInt(parcel, header); break;
                case 4: scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR); break;
                default: ParcelReader.skipField(parcel, header);
            }
        }
        // Fails if reading did not stop at the end given by beginObjectHeader.
        ParcelReader.validateObjectEnd(parcel, end);
        return new SignInButtonConfig(versionCode, buttonSize, colorScheme, scopes);
    }

    @Override
    public SignInButtonConfig[] newArray(int size) {
        return new SignInButtonConfig[size];
    }
}
