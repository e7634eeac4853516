/*
 * Holds one class's entry in a field mapping dictionary and writes it into a Parcel through
 * SafeParcelWriter as three numbered fields. The annotated constructor rebuilds an entry from
 * parcelled values. The map constructor builds one from a map by turning each key and its
 * descriptor into a FieldMapPair.
 */
package app.fieldmap;

import annotations.Nullable;

import android.os.Parcel;
import android.os.Parcelable;

import common.KeepClass;

import java.util.ArrayList;
import java.util.Map;

import parcel.AbstractSafeParcelable;
import parcel.SafeParcelAnnotations.ParcelClass;
import parcel.SafeParcelAnnotations.ParcelConstructor;
import parcel.SafeParcelAnnotations.ParcelField;
import parcel.SafeParcelAnnotations.ParcelIntField;
import parcel.SafeParcelAnnotations.ParcelParam;
import parcel.SafeParcelWriter;

/**
 * Parcelable entry of a field mapping dictionary: a class name together with the pairs of its
 * field keys and field descriptors.
 */
@ParcelClass(creator = "FieldMappingDictionaryEntryCreator")
@KeepClass
public final class FieldMapEntry extends AbstractSafeParcelable {
    @ParcelIntField(id = 1)
    final int versionCode;
    @ParcelField(id = 2)
    final String className;
    @ParcelField(id = 3)
    @Nullable
    final ArrayList<FieldMapPair> fields;

    public static final Parcelable.Creator<FieldMapEntry> CREATOR = new FieldListCreator();

    @ParcelConstructor
    FieldMapEntry(@ParcelParam(id = 1) int versionCode, @ParcelParam(id = 2) String className, @ParcelParam(id = 3) ArrayList<FieldMapPair> fields) {
        this.versionCode = versionCode;
        this.className = className;
        this.fields = fields;
    }

    FieldMapEntry(String className, Map<String, FieldBase.FieldDescriptor<?, ?>> fieldMap) {
        // The map constructor fixes the version at 1.
        versionCode = 1;
        this.className = className;
        ArrayList<FieldMapPair> pairs = null;
        if (fieldMap != null) {
            pairs = new ArrayList<>();
            // Pairs follow the map's key iteration order, so their order in the parcel depends on
            // the map type passed in.
            for (String key : fieldMap.keySet()) {
                pairs.add(new FieldMapPair(key, fieldMap.get(key)));
            }
        }
        this.fields = pairs;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is handed to finishObjectHeader only after all fields are
        // written; the ids 1 to 3 used below match the @ParcelField and @ParcelParam ids above.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeString(dest, 2, this.className, false);
        SafeParcelWriter.writeTypedList(dest, 3, this.fields, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
