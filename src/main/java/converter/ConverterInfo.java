/*
 * Carries a converter's Bundle through a Parcel in the safe-parcelable layout. writeToParcel
 * writes a version field with id 1 and the bundle with id 2 inside an object header. CREATOR reads
 * the object back and keeps only field 2.
 */
package converter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;
import parcel.ParcelReader;
import parcel.ParcelWriter;

/** A field's value converter: a table from string values to the ints stored for them. */
public final class ConverterInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConverterInfo> CREATOR = new Parcelable.Creator<ConverterInfo>() {
        @Override
        public ConverterInfo createFromParcel(Parcel parcel) {
            // end is the position where this object's data stops. The loop reads fields until it
            // reaches end and skips any id other than 2, including the version field 1.
            int end = ParcelReader.beginObjectHeader(parcel);
            Bundle values = null;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                if (ParcelReader.getHeaderId(header) == 2) {
                    values = ParcelReader.readBundle(parcel, header);
                } else {
                    ParcelReader.skipField(parcel, header);
                }
            }
            ParcelReader.validateObjectEnd(parcel, end);
            // If field 2 is missing, the result gets an empty Bundle rather than null.
            return new ConverterInfo(values == null ? new Bundle() : values);
        }

        @Override
        public ConverterInfo[] newArray(int size) {
            return new ConverterInfo[size];
        }
    };

    private final Bundle values;

    public ConverterInfo(Bundle values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginObjectHeader(out);
        // Field 1 always holds the constant 1, which the reader above skips.
        ParcelWriter.writeInt(out, 1, 1);
        ParcelWriter.writeBundle(out, 2, values, false);
        ParcelWriter.finishObjectHeader(out, header);
    }
}
