package app.binder;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads and writes binder call arguments. */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    /** Writes a presence flag, then the account if there is one. */
    public static void writeAccount(Parcel parcel, Parcelable account) {
        if (account == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            account.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }
}
