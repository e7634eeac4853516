/*
 * Parcelable value that pairs a process id with an optional package name. It is written to a
 * parcel under field ids 1 and 2 and rebuilt through the static CREATOR. Equality needs both parts
 * to match, while the hash and the text form come from the same two fields.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.annotations.Annotations;
import app.annotations.ApiAnnotations;
import parcel.SafeParcel;
import parcel.SafeParcelAnnotations;
import parcel.SafeParcelWriter;

@ApiAnnotations.Keep
@SafeParcelAnnotations.AbstractSafeParcelable(creator = "ClientIdentityCreator")
@SafeParcelAnnotations.ClassVersion(1000)
public class ClientProcessIdentity extends SafeParcel.AbstractSafeParcelable {
    @ApiAnnotations.Keep
    @RecentlyNonNull
    public static final Parcelable.Creator<ClientProcessIdentity> CREATOR = new ClientIdentityCreator();

    @SafeParcelAnnotations.FieldMarker(id = 1, defaultValueUnchecked = "0")
    public final int pid;
    @SafeParcelAnnotations.FieldMarker(id = 2, defaultValueUnchecked = "null")
    @RecentlyNullable
    public final String packageName;

    @SafeParcelAnnotations.ConstructorMarker
    public ClientProcessIdentity(@SafeParcelAnnotations.ParamMarker(id = 1) int pid, @SafeParcelAnnotations.ParamMarker(id = 2) @Annotations.Nullable String packageName) {
        this.pid = pid;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(@Annotations.Nullable Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ClientProcessIdentity)) {
            return false;
        }

        ClientProcessIdentity identity = (ClientProcessIdentity) obj;
        // Both the pid and the package name must match, and the names are compared through
        // ObjectHelper.equal rather than by reference.
        return identity.pid == this.pid && ObjectHelper.equal(identity.packageName, this.packageName);
    }

    @Override
    public final int hashCode() {
        // Only the pid feeds the hash, which stays consistent with equals because equal identities
        // always share a pid; identities that differ only by name collide.
        return this.pid;
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        int pid = this.pid;
        String packageName = this.packageName;
        // Twelve extra characters cover the longest int text (eleven for -2147483648) plus the
        // colon; for pid 1234 and a null name the result is 1234:null and the capacity is 16.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(packageName).length() + 12);
        stringBuilder.append(pid);
        stringBuilder.append(":");
        stringBuilder.append(packageName);
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.pid);
        SafeParcelWriter.writeString(parcel, 2, this.packageName, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
