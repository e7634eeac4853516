/*
 * Rebuilds a FieldMapPair from a parcel. It reads field headers up to the end offset from the
 * object header, mapping id 1 to the version code, id 2 to the key and id 3 to a FieldDescriptor
 * parcelable. Unknown ids are skipped and the object end is validated before construction.
 */
package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class FieldMapPairCreator implements Parcelable.Creator<FieldMapPair> {
    @Override
    public final FieldMapPair createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        String key = null;
        FieldBase.FieldDescriptor<?, ?> value = null;
        int versionCode = 0;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    key = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    value = ParcelReader.readParcelable(parcel, header, FieldBase.FieldDescriptor.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.validateObjectEnd(parcel, end);
        // Missing ids reach the constructor as version 0 or null key or value; that constructor
        // stores them without checking.
        return new FieldMapPair(versionCode, key, value);
    }

    @Override
    public final FieldMapPair[] newArray(int size) {
        return new FieldMapPair[size];
    }
}
