/*
 * Writes nullable values into a Parcel and reads them back, using an int flag before each
 * parcelable: 0 means null and 1 means the object's fields follow. Bundles go through the
 * parcelable path, and callbacks go through the interface path as strong binders.
 */
package app.playcore.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads the nullable values of Play service calls. */
public final class ParcelUtils {
  private ParcelUtils() {
  }

  public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
    // The flag is read first, and only a nonzero flag lets the creator read further bytes, so this
    // must mirror writeParcelable.
    return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
  }

  public static void writeParcelable(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
    }
  }

  public static void writeBundle(Parcel parcel, android.os.Bundle bundle) {
    writeParcelable(parcel, bundle);
  }

  public static void writeInterface(Parcel parcel, IInterface value) {
    // A null interface is written as a null binder with no flag before it.
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }

  public static void writeCallback(Parcel parcel, IInterface callback) {
    writeInterface(parcel, callback);
  }
}
