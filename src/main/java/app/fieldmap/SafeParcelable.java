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
        if (!(getClass().isInstance(obj))) {
            return false;
        }
        FieldBase fieldBase = (FieldBase) obj;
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
        int i = 0;
        for (FieldDescriptor field : getFieldMappings().values()) {
            if (isFieldSet(field)) {
                i = (i * 31) + Preconditions.checkNotNull(getFieldValue(field)).hashCode();
            }
        }
        return i;
    }

    @KeepForSdk
    @RecentlyNonNull
    public byte[] toByteArray() {
        Parcel obtain = Parcel.obtain();
        writeToParcel(obtain, 0);
        byte[] bytes = obtain.marshall();
        obtain.recycle();
        return bytes;
    }

    @Override
    @VisibleForTesting
    @RecentlyNullable
    public Object getValueObject(@RecentlyNonNull String str) {
        return null;
    }

    @Override
    @VisibleForTesting
    public boolean isPrimitiveFieldSet(@RecentlyNonNull String str) {
        return false;
    }
}
