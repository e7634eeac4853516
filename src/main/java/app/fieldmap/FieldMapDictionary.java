/*
 * Holds a response as an already-parcelled block of field data plus the dictionary describing it,
 * and parcels both back with its version code as fields 1 to 3. Field mappings come from the
 * dictionary's root class, and any attempt to store a value throws.
 */
package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import nullness.Nullable;

import parcel.ParcelWriter;

/** A response kept as the parcel of its fields, with the dictionary that describes them. */
public final class FieldMapDictionary extends SafeParcelable {
    public static final Parcelable.Creator<FieldMapDictionary> CREATOR = new FieldMapDictionaryCreator();

    final int versionCode;
    @Nullable
    private final Parcel data;
    @Nullable
    private final FieldMappingDictionary dictionary;

    FieldMapDictionary(int versionCode, @Nullable Parcel data, @Nullable FieldMappingDictionary dictionary) {
        this.versionCode = versionCode;
        this.data = data;
        this.dictionary = dictionary;
    }

    @Override
    @Nullable
    public Map<String, FieldDescriptor<?, ?>> getFieldMappings() {
        // With no dictionary there are no mappings and null is returned; otherwise the map for the
        // dictionary's root class is returned.
        return dictionary == null ? null : dictionary.getFieldMap(dictionary.getRootClassName());
    }

    @Override
    protected void setValueObject(String key, @Nullable Object value) {
        // Throws on every call, so StreamParser cannot fill this response with any field the map
        // contains.
        throw new UnsupportedOperationException("Fields of a parcelled response are read-only");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, versionCode);
        ParcelWriter.writeParcel(out, 2, data, false);
        ParcelWriter.writeParcelable(out, 3, dictionary, flags, false);
        ParcelWriter.finishObjectHeader(out, header);
    }
}
