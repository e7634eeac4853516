/*
 * Abstract base that gives FieldBase objects value equality and byte serialization. equals and
 * hashCode both walk the descriptors from getFieldMappings and use only fields reported as set.
 * toByteArray writes the object into a Parcel from the pool and returns its marshalled bytes.
 */
package app.fieldmap;

import nullness.Nullable;

import android.os.Parcel;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import common.Objects;
import app.service.Preconditions;
import common.ShowFirstParty;

import parcel.SafeParcelableAnnotations;

import sdk.KeepForSdk;

import testing.VisibleForTesting;

@ShowFirstParty
@KeepForSdk
public abstract class SafeParcelable extends FieldBase implements SafeParcelableAnnotations {
    @KeepForSdk
    public SafeParcelable() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @KeepForSdk
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // isInstance accepts a subclass of this object's class, so a base instance can equal a
        // subclass instance while the reverse call returns false.
        if (!(getClass().isInstance(obj))) {
            return false;
        }
        FieldBase fieldBase = (FieldBase) obj;
        // Each descriptor must be set on both sides with equal values, or unset on both; a field
        // set on only one side makes the objects unequal.
        for (FieldDescriptor field : getFieldMappings().values()) {
            if (isFieldSet(field)) {
                if (!fieldBase.isFieldSet(field) || !Objects.equal(getFieldValue(field), fieldBase.getFieldValue(field))) {
                    return false;
                }
            } else if (fieldBase.isFieldSet(field)) {
                return false;
            }
        }
        return true;
    }

    @Override
    @KeepForSdk
    public int hashCode() {
        int hash = 0;
        for (FieldDescriptor field : getFieldMappings().values()) {
            if (isFieldSet(field)) {
                // Unset fields leave the hash unchanged. For example, set values hashing to 3 then
                // 5 give (0*31+3)*31+5 = 98, and the order follows getFieldMappings().values().
                hash = (hash * 31) + Preconditions.checkNotNull(getFieldValue(field)).hashCode();
            }
        }
        return hash;
    }

    @KeepForSdk
    @RecentlyNonNull
    public byte[] toByteArray() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        // marshall copies the bytes out before recycle returns the parcel to the pool;
        // writeToParcel is called with flags 0.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    @VisibleForTesting
    @RecentlyNullable
    public Object getValueObject(@RecentlyNonNull String key) {
        // Every key gets null here and false from isPrimitiveFieldSet below, so no raw values are
        // reported through these two methods.
        return null;
    }

    @Override
    @VisibleForTesting
    public boolean isPrimitiveFieldSet(@RecentlyNonNull String key) {
        return false;
    }
}
