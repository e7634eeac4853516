/*
 * Rebuilds a WebImage from a Parcel written as tagged fields: an object header gives the end
 * position, each field header carries an id that selects how to read it, and the end is checked
 * once the loop finishes. Fields that never appear keep their defaults of a null Uri and a zero
 * width and height.
 */
package app.image;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;

import parcel.ParcelReader;

public final class WebImageCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new WebImage[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value marks where this object's data stops, bounding the loop below.
        int end = ParcelReader.beginObjectHeader(parcel);
        Uri uri = null;
        int height = 0;
        int version = 0;
        int width = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getHeaderId(header);
            switch (fieldId) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    continue;
                case 3:
                    width = ParcelReader.readInt(parcel, header);
                    continue;
                case 4:
                    height = ParcelReader.readInt(parcel, header);
                    continue;
                // Fields with any other id are skipped by their own header so the reader stays
                // aligned on the next field.
                default:
                    ParcelReader.skipField(parcel, header);
                    continue;
            }
        }
        // Checks that reading stopped exactly at the end recorded in the object header.
        ParcelReader.validateObjectEnd(parcel, end);
        return new WebImage(uri, width, height);
    }


}
