package app.util;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.annotations.Nullable;

/** Reads and writes the arguments and results of binder calls. */
public final class ParcelUtil {

    private ParcelUtil() {
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /** Reads a value written by {@link #writeBundle}-style helpers: a presence flag, then the value. */
    @Nullable
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeBundle(Parcel parcel, @Nullable Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, @Nullable IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Refuses a call whose arguments were not all read. */
    public static void enforceFullyRead(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
