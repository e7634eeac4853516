/*
 * Rebuilds a FieldMappingDictionary from a parcel. Field headers are read up to the end offset: id
 * 1 gives the version code, id 2 a list of FieldMapEntry and id 3 the root class name. Other ids
 * are skipped, the end is validated, and the constructor then unpacks the entries.
 */
package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class FieldMappingDictionaryCreator implements Parcelable.Creator<FieldMappingDictionary> {
    @Override
    public final FieldMappingDictionary createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        String rootClassName = null;
        ArrayList<FieldMapEntry> entries = null;
        int versionCode = 0;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    entries = ParcelReader.readTypedList(parcel, header, FieldMapEntry.CREATOR);
                    break;
                case 3:
                    rootClassName = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.validateObjectEnd(parcel, end);
        // The constructor turns the entries into per-class maps and links every descriptor to the
        // new dictionary, so the result is ready for lookups.
        return new FieldMappingDictionary(versionCode, entries, rootClassName);
    }

    @Override
    public final FieldMappingDictionary[] newArray(int size) {
        return new FieldMappingDictionary[size];
    }
}
