package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class FieldListCreator implements Parcelable.Creator<FieldMapEntry> {
    @Override
    public final FieldMapEntry createFromParcel(Parcel parcel) {
        int j = ParcelReader.beginObjectHeader(parcel);
        String className = null;
        ArrayList<FieldMapPair> fieldMap = null;
        int versionCode = 0;

        while (parcel.dataPosition() < j) {
            int i = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(i)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, i);
                    break;
                case 2:
                    className = ParcelReader.readString(parcel, i);
                    break;
                case 3:
                    fieldMap = ParcelReader.readTypedList(parcel, i, FieldMapPair.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, i);
            }
        }
        ParcelReader.validateObjectEnd(parcel, j);
        return new FieldMapEntry(versionCode, className, fieldMap);
    }

    @Override
    public final FieldMapEntry[] newArray(int size) {
        return new FieldMapEntry[size];
    }
}
