/*
 * Holds one pair from a class's field map: a field name and its FieldDescriptor. The pair is
 * written to a parcel as tagged fields, with the version code under id 1, the key under id 2 and
 * the descriptor under id 3, all inside one header. FieldMapPairCreator reads the same ids back
 * through the constructor marked ConstructorTag.
 */
package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import common.ShowFirstParty;

import parcel.AbstractSafeParcelable;
import parcel.ParcelWriter;
import parcel.SafeParcelableAnnotations;

@ShowFirstParty
@SafeParcelableAnnotations.ClassTag(creator = "FieldMapPairCreator")
public final class FieldMapPair extends AbstractSafeParcelable {
  public static final Parcelable.Creator<FieldMapPair> CREATOR = new FieldMapPairCreator();

  @SafeParcelableAnnotations.FieldTag(id = 2)
  final String key;

  @SafeParcelableAnnotations.VersionFieldTag(id = 1)
  final int versionCode;

  @SafeParcelableAnnotations.FieldTag(id = 3)
  final FieldBase.FieldDescriptor<?, ?> value;

  @SafeParcelableAnnotations.ConstructorTag
  FieldMapPair(
      @SafeParcelableAnnotations.ParamTag(id = 1) int versionCode,
      @SafeParcelableAnnotations.ParamTag(id = 2) String key,
      @SafeParcelableAnnotations.ParamTag(id = 3) FieldBase.FieldDescriptor<?, ?> value) {
    this.versionCode = versionCode;
    this.key = key;
    this.value = value;
  }

  /**
   * Builds a pair in code rather than from a parcel; the version code is fixed at 1.
   */
  FieldMapPair(String key, FieldBase.FieldDescriptor<?, ?> value) {
    this.versionCode = 1;
    this.key = key;
    this.value = value;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int writeHeader = ParcelWriter.beginHeader(out);
    ParcelWriter.writeInt(out, 1, versionCode);
    ParcelWriter.writeString(out, 2, key, false);
    ParcelWriter.writeParcelable(out, 3, value, flags, false);
    // Closes the header opened at the start of this method, using the value beginHeader returned,
    // so all three fields sit inside it.
    ParcelWriter.finishHeader(out, writeHeader);
  }
}
