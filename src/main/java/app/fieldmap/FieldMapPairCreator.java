package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class FieldMapPairCreator implements Parcelable.Creator<FieldMapPair> {
    @Override
    public final FieldMapPair createFromParcel(Parcel parcel) {
        int j = ParcelReader.beginObjectHeader(parcel);
        String key = null;
        FieldBase.FieldDescriptor<?, ?> value = null;
        int versionCode = 0;

        while (parcel.dataPosition() < j) {
            int i = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(i)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, i);
                    break;
                case 2:
                    key = ParcelReader.readString(parcel, i);
                    break;
                case 3:
                    value = ParcelReader.readParcelable(parcel, i, FieldBase.FieldDescriptor.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, i);
            }
        }
        ParcelReader.validateObjectEnd(parcel, j);
        return new FieldMapPair(versionCode, key, value);
    }

    @Override
    public final FieldMapPair[] newArray(int size) {
        return new FieldMapPair[size];
    }
}
