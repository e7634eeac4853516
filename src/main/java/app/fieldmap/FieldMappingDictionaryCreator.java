package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class FieldMappingDictionaryCreator implements Parcelable.Creator<FieldMappingDictionary> {
    @Override
    public final FieldMappingDictionary createFromParcel(Parcel parcel) {
        int j = ParcelReader.beginObjectHeader(parcel);
        String className = null;
        ArrayList<FieldMapEntry> fieldMap = null;
        int versionCode = 0;

        while (parcel.dataPosition() < j) {
            int i = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(i)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, i);
                    break;
                case 2:
                    fieldMap = ParcelReader.readTypedList(parcel, i, FieldMapEntry.CREATOR);
                    break;
                case 3:
                    className = ParcelReader.readString(parcel, i);
                    break;
                default:
                    ParcelReader.skipField(parcel, i);
            }
        }
        ParcelReader.validateObjectEnd(parcel, j);
        return new FieldMappingDictionary(versionCode, fieldMap, className);
    }

    @Override
    public final FieldMappingDictionary[] newArray(int size) {
        return new FieldMappingDictionary[size];
    }
}
