/*
 * Rebuilds a FieldMapDictionary from a parcel. It reads the object header for the end offset, then
 * reads field headers until that offset. Id 1 is the version code, id 2 a nested Parcel and id 3 a
 * FieldMappingDictionary built by its own creator, and any other id is skipped.
 */
package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class FieldMapDictionaryCreator implements Parcelable.Creator<FieldMapDictionary> {
    @Override
    public final FieldMapDictionary createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        Parcel data = null;
        FieldMappingDictionary dictionary = null;
        int versionCode = 0;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    data = ParcelReader.readParcel(parcel, header);
                    break;
                case 3:
                    dictionary = ParcelReader.readParcelable(parcel, header, FieldMappingDictionary.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped instead of failing the read, so later known fields
                    // in the same object are still reached.
                    ParcelReader.skipField(parcel, header);
            }
        }
        // Runs the end-of-object check on the final position before the dictionary is constructed
        // from whatever fields were found.
        ParcelReader.validateObjectEnd(parcel, end);
        return new FieldMapDictionary(versionCode, data, dictionary);
    }

    @Override
    public final FieldMapDictionary[] newArray(int size) {
        return new FieldMapDictionary[size];
    }
}
