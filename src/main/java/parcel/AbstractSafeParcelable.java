package parcel;

import android.os.Parcelable;

/** Base of the parcels written with {@link ParcelWriter}. */
public abstract class AbstractSafeParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
