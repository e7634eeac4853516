package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class FieldMapDictionaryCreator implements Parcelable.Creator<FieldMapDictionary> {
    @Override
    public final FieldMapDictionary createFromParcel(Parcel parcel) {
        int j = ParcelReader.beginObjectHeader(parcel);
        Parcel data = null;
        FieldMappingDictionary fieldMapDictionary = null;
        int versionCode = 0;

        while (parcel.dataPosition() < j) {
            int i = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(i)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, i);
                    break;
                case 2:
                    data = ParcelReader.readParcel(parcel, i);
                    break;
                case 3:
                    fieldMapDictionary = ParcelReader.readParcelable(parcel, i, FieldMappingDictionary.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, i);
            }
        }
        ParcelReader.validateObjectEnd(parcel, j);
        return new FieldMapDictionary(versionCode, data, fieldMapDictionary);
    }

    @Override
    public final FieldMapDictionary[] newArray(int size) {
        return new FieldMapDictionary[size];
    }
}
