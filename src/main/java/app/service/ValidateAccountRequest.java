/*
 * A parcelable request that carries only a version code. It is written under field id 1 inside an
 * object header, and its creator reads the same id back.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcel;
import parcel.ParcelWriter;
import parcel.SafeParcel;
import parcel.SafeParcel.Constructor;
import parcel.SafeParcel.Param;

@Deprecated
@SafeParcel.Class(creator = "ValidateAccountRequestCreator")
public final class ValidateAccountRequest extends AbstractSafeParcel {

    public static final Parcelable.Creator<ValidateAccountRequest> CREATOR =
            new ValidateAccountRequestCreator();

    @SafeParcel.VersionField(id = 1)
    final int versionCode;

    /**
     * Package-private; the creator in this package calls it with the version it read, or 0 if id 1
     * was absent.
     */
    @Constructor
    ValidateAccountRequest(@Param(id = 1) final int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        final int header = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
