package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import converter.ConverterInfo;

import parcel.ParcelReader;

public final class FieldParamCreator implements Parcelable.Creator<FieldBase.FieldDescriptor<?, ?>> {
    @Override
    public final FieldBase.FieldDescriptor<?, ?> createFromParcel(Parcel parcel) {
        int j = ParcelReader.beginObjectHeader(parcel);
        String fieldName = null;
        String jsonOutputName = null;
        ConverterInfo converterInfo = null;
        int versionCode = 0;
        int fieldType = 0;
        boolean isArray = false;
        int libraryId = 0;
        boolean isRequired = false;
        int requiredFlag = 0;

        while (parcel.dataPosition() < j) {
            int i = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(i)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, i);
                    break;
                case 2:
                    fieldType = ParcelReader.readInt(parcel, i);
                    break;
                case 3:
                    isArray = ParcelReader.readBoolean(parcel, i);
                    break;
                case 4:
                    libraryId = ParcelReader.readInt(parcel, i);
                    break;
                case 5:
                    isRequired = ParcelReader.readBoolean(parcel, i);
                    break;
                case 6:
                    fieldName = ParcelReader.readString(parcel, i);
                    break;
                case 7:
                    requiredFlag = ParcelReader.readInt(parcel, i);
                    break;
                case 8:
                    jsonOutputName = ParcelReader.readString(parcel, i);
                    break;
                case 9:
                    converterInfo = ParcelReader.readParcelable(parcel, i, ConverterInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, i);
            }
        }
        ParcelReader.validateObjectEnd(parcel, j);
        return new FieldBase.FieldDescriptor<>(versionCode, fieldType, isArray, libraryId, isRequired, fieldName, requiredFlag, jsonOutputName, converterInfo);
    }

    @Override
    public final FieldBase.FieldDescriptor<?, ?>[] newArray(int size) {
        return new FieldBase.FieldDescriptor[size];
    }
}
