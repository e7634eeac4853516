/*
 * Rebuilds a FieldBase.FieldDescriptor from a parcel. After the object header gives the end
 * offset, a loop reads field headers and stores ids 1 to 9 in locals. These are the version code,
 * the input type and its array flag, the output type and its array flag, the output field name,
 * the safe-parcel field id, a concrete type name and a ConverterInfo. Other ids are skipped, the
 * end is checked, and the nine values go to the descriptor constructor in id order.
 */
package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import converter.ConverterInfo;

import parcel.ParcelReader;

public final class FieldParamCreator implements Parcelable.Creator<FieldBase.FieldDescriptor<?, ?>> {
    @Override
    public final FieldBase.FieldDescriptor<?, ?> createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        String outputFieldName = null;
        String concreteTypeName = null;
        ConverterInfo converter = null;
        // An id absent from the parcel leaves its local at these defaults: numbers 0, flags false
        // and references null. For example, a parcel without id 9 yields a descriptor with a null
        // converter.
        int versionCode = 0;
        int typeIn = 0;
        boolean typeInArray = false;
        int typeOut = 0;
        boolean typeOutArray = false;
        int safeParcelFieldId = 0;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    typeIn = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    typeInArray = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    typeOut = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    typeOutArray = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    outputFieldName = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    safeParcelFieldId = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    concreteTypeName = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    // The converter is a nested parcelable read with ConverterInfo.CREATOR inside
                    // this object's bounds.
                    converter = ParcelReader.readParcelable(parcel, header, ConverterInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.validateObjectEnd(parcel, end);
        // The diamond infers wildcard type arguments because the parcel carries no generic types.
        return new FieldBase.FieldDescriptor<>(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, safeParcelFieldId, concreteTypeName, converter);
    }

    @Override
    public final FieldBase.FieldDescriptor<?, ?>[] newArray(int size) {
        // Generic arrays cannot be instantiated, so a raw FieldDescriptor array is created and
        // returned as the wildcard-typed array.
        return new FieldBase.FieldDescriptor[size];
    }
}
