/*
 * Maps class names to per-class maps from field name to FieldDescriptor, and also holds a root
 * class name. A dictionary is built either from a root class plus putFieldMap calls, or from a
 * parcel. In the parcel case, the FieldMapEntry list is unpacked into maps and linkFields then
 * points every descriptor back at this dictionary. finalizeFieldMaps swaps each descriptor for its
 * finalizeField result. writeToParcel flattens the maps back into FieldMapEntry objects under id
 * 2, with the root name under id 3.
 */
package app.fieldmap;

import nullness.Nullable;

import android.os.Parcel;
import android.os.Parcelable;

import app.service.Preconditions;
import common.ShowFirstParty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import parcel.AbstractSafeParcelable;
import parcel.ParcelWriter;
import parcel.SafeParcelableAnnotations;

@ShowFirstParty
@SafeParcelableAnnotations.ClassTag(creator = "FieldMappingDictionaryCreator")
public final class FieldMappingDictionary extends AbstractSafeParcelable {
  public static final Parcelable.Creator<FieldMappingDictionary> CREATOR =
          new FieldMappingDictionaryCreator();
  /**
   * Outer key is a class name, which is the canonical name when added through the Class-based
   * methods; the inner map goes from field name to descriptor.
   */
  private final HashMap<String, Map<String, FieldBase.FieldDescriptor<?, ?>>> fieldMaps;

  @SafeParcelableAnnotations.FieldTag(getter = "getRootClassName", id = 3)
  private final String rootClassName;

  @SafeParcelableAnnotations.VersionFieldTag(id = 1)
  final int versionCode;

  @SafeParcelableAnnotations.ConstructorTag
  FieldMappingDictionary(
      @SafeParcelableAnnotations.ParamTag(id = 1) int versionCode,
      @SafeParcelableAnnotations.ParamTag(id = 2) ArrayList<FieldMapEntry> entries,
      @SafeParcelableAnnotations.ParamTag(id = 3) String rootClassName) {
    this.versionCode = versionCode;
    HashMap<String, Map<String, FieldBase.FieldDescriptor<?, ?>>> fieldMaps = new HashMap<>();
    int entryCount = entries.size();
    // Each entry becomes one inner map. A later entry with the same class name replaces an earlier
    // one, and a repeated field key within an entry keeps the last descriptor.
    for (int i = 0; i < entryCount; i++) {
      FieldMapEntry entry = entries.get(i);
      String className = entry.className;
      HashMap<String, FieldBase.FieldDescriptor<?, ?>> classFieldMap = new HashMap<>();
      // Requires each entry's fields list to be non-null; entry.fields is checked here and then
      // read again inside the loop.
      int fieldCount = Preconditions.checkNotNull(entry.fields).size();
      for (int j = 0; j < fieldCount; j++) {
        FieldMapPair fieldMapPair = entry.fields.get(j);
        classFieldMap.put(fieldMapPair.key, fieldMapPair.value);
      }
      fieldMaps.put(className, classFieldMap);
    }
    this.fieldMaps = fieldMaps;
    this.rootClassName = Preconditions.checkNotNull(rootClassName);
    // Linking runs only after fieldMaps and rootClassName are assigned, because each descriptor is
    // handed this fully set-up object.
    linkFields();
  }

  /**
   * Starts with no maps and does not call linkFields; callers fill it with putFieldMap.
   */
  public FieldMappingDictionary(Class<? extends FieldBase> rootClass) {
    this.versionCode = 1;
    this.fieldMaps = new HashMap<>();
    this.rootClassName = Preconditions.checkNotNull(rootClass.getCanonicalName());
  }

  /**
   * Stores the map under the canonical class name, replacing any map already there; the given map
   * object itself is stored, not a copy.
   */
  public final void putFieldMap(Class<? extends FieldBase> clazz, Map<String, FieldBase.FieldDescriptor<?, ?>> fieldMap) {
    fieldMaps.put(Preconditions.checkNotNull(clazz.getCanonicalName()), fieldMap);
  }

  public final boolean hasFieldMap(Class<? extends FieldBase> clazz) {
    return fieldMaps.containsKey(Preconditions.checkNotNull(clazz.getCanonicalName()));
  }

  /**
   * Builds a new HashMap per class from the finalizeField results and puts it back under the same
   * key. Putting to an existing key is not a structural change, so iterating keySet while doing
   * this is allowed.
   */
  public final void finalizeFieldMaps() {
    for (String className : fieldMaps.keySet()) {
      Map<String, FieldBase.FieldDescriptor<?, ?>> fieldMap = fieldMaps.get(className);
      HashMap<String, FieldBase.FieldDescriptor<?, ?>> newFieldMap = new HashMap<>();
      for (String fieldName : fieldMap.keySet()) {
        newFieldMap.put(fieldName, fieldMap.get(fieldName).finalizeField());
      }
      fieldMaps.put(className, newFieldMap);
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    for (String className : fieldMaps.keySet()) {
      sb.append(className).append(":\n");
      Map<String, FieldBase.FieldDescriptor<?, ?>> fieldMap = fieldMaps.get(className);
      for (String fieldName : fieldMap.keySet()) {
        // No separator follows each field, so fields a and b of class C print as "C:\n  a: <d1>
        // b: <d2>".
        sb.append("  ").append(fieldName).append(": ").append(fieldMap.get(fieldName));
      }
    }
    return sb.toString();
  }

  /**
   * Looks up by the exact key string, so pass the canonical name used by putFieldMap; returns null
   * for a class with no map.
   */
  @Nullable
  public final Map<String, FieldBase.FieldDescriptor<?, ?>> getFieldMap(String className) {
    return fieldMaps.get(className);
  }

  /**
   * Calls linkTo(this) on every descriptor in every class map; the parcel constructor calls this
   * after unpacking.
   */
  public final void linkFields() {
    for (String className : fieldMaps.keySet()) {
      Map<String, FieldBase.FieldDescriptor<?, ?>> fieldMap = fieldMaps.get(className);
      for (String fieldName : fieldMap.keySet()) {
        fieldMap.get(fieldName).linkTo(this);
      }
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int writeHeader = ParcelWriter.beginHeader(out);
    ParcelWriter.writeInt(out, 1, versionCode);
    // Each class map is wrapped in a new FieldMapEntry at write time; the list order follows
    // HashMap key iteration, which is unspecified.
    ArrayList<FieldMapEntry> entries = new ArrayList<>();
    for (String className : fieldMaps.keySet()) {
      entries.add(new FieldMapEntry(className, fieldMaps.get(className)));
    }
    ParcelWriter.writeTypedList(out, 2, entries, false);
    ParcelWriter.writeString(out, 3, rootClassName, false);
    ParcelWriter.finishHeader(out, writeHeader);
  }

  /**
   * Named as the getter in the FieldTag on rootClassName.
   */
  public final String getRootClassName() {
    return rootClassName;
  }
}
