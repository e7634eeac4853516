/*
 * Rebuilds a FieldMapEntry from a tagged-field parcel. The object header gives an end offset, and
 * field headers are read until that offset. Each header is dispatched by id: 1 is the version
 * code, 2 the class name and 3 a list of FieldMapPair. Any other id is skipped, the end is
 * checked, and the entry is constructed.
 */
package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class FieldListCreator implements Parcelable.Creator<FieldMapEntry> {
    @Override
    public final FieldMapEntry createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        String className = null;
        ArrayList<FieldMapPair> fields = null;
        // Any id missing from the parcel leaves its local at these values, so the constructor can
        // receive version 0 and null references.
        int versionCode = 0;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    className = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    fields = ParcelReader.readTypedList(parcel, header, FieldMapPair.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.validateObjectEnd(parcel, end);
        return new FieldMapEntry(versionCode, className, fields);
    }

    @Override
    public final FieldMapEntry[] newArray(int size) {
        return new FieldMapEntry[size];
    }
}
