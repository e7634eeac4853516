/*
 * Holds a named feature with a version number and writes it into an Android Parcel through the
 * ParcelWriter helpers, with field ids 1 to 3 matching the constructor parameter ids. The
 * effective version comes from getVersion, which falls back to the legacy int field when the long
 * one is -1. Equality, hashing, toString and the parcel form all use that effective value, so
 * instances built by different constructors compare equal when their names and effective versions
 * match.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.api.KeepApi;
import app.service.ObjectHelper;
import parcel.ParcelWriter;
import parcel.ParcelableBase;
import parcel.SafeParcel;

@SafeParcel.ClassMarker(creator = "FeatureCreator")
@KeepApi
public class FeatureVersion extends ParcelableBase {
    @KeepAnnotation
    public static final Parcelable.Creator<FeatureVersion> CREATOR = new FeatureCreator();
    /**
     * Legacy int version, read only when version is -1; the two-argument constructor stores -1
     * here.
     */
    @Deprecated
    @SafeParcel.FieldMarker(getter = "getOldVersion", id = 2)
    private final int oldVersion;
    @SafeParcel.FieldMarker(getter = "getName", id = 1)
    private final String name;
    /**
     * A value of -1 marks the long version as absent and makes getVersion fall back to oldVersion.
     */
    @SafeParcel.FieldMarker(defaultValue = "-1", getter = "getVersion", id = 3)
    private final long version;

    @SafeParcel.ConstructorMarker
    public FeatureVersion(@SafeParcel.ParamMarker(id = 1) @KeepAnnotation String name,
                          @SafeParcel.ParamMarker(id = 2) int oldVersion,
                          @SafeParcel.ParamMarker(id = 3) long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    @KeepApi
    public FeatureVersion(@KeepAnnotation String name, long version) {
        this.name = name;
        this.version = version;
        this.oldVersion = -1;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof FeatureVersion)) {
            return false;
        }
        FeatureVersion feature = (FeatureVersion) other;
        // Names match when both are null or equal; versions compare through getVersion, so (name,
        // 5, -1) equals (name, 5L).
        return ((getName() != null && getName().equals(feature.getName())) || (getName() == null && feature.getName() == null)) && getVersion() == feature.getVersion();
    }

    @KeepApi
    public long getVersion() {
        // For example, version -1 with oldVersion 7 yields 7; any other version is returned as is,
        // even if oldVersion differs.
        return this.version == -1L ? (long) this.oldVersion : this.version;
    }

    @Override
    public final int hashCode() {
        // Uses the same name and effective version as equals, so equal objects get equal hashes.
        return ObjectHelper.hash(getName(), Long.valueOf(getVersion()));
    }

    @Override
    @KeepAnnotation
    public final String toString() {
        ObjectHelper.ToStringHelper helper = ObjectHelper.toStringHelper(this);
        helper.add("name", getName());
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @KeepApi
    @KeepAnnotation
    public String getName() {
        return this.name;
    }

    @Override
    public final void writeToParcel(@KeepAnnotation Parcel parcel, int i) {
        // The header position returned here must be passed to finishObjectHeader after all three
        // fields are written.
        int appendHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, getName(), false);
        ParcelWriter.writeInt(parcel, 2, this.oldVersion);
        // Writes the effective version, so an absent long version goes into the parcel as the
        // oldVersion value.
        ParcelWriter.writeLong(parcel, 3, getVersion());
        ParcelWriter.finishObjectHeader(parcel, appendHeader);
    }
}
