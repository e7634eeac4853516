/*
 * Rebuilds a CertificatesLookupResponse from a parcel written as a headed object whose fields
 * carry numeric ids.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class CertificatesLookupResponseCreator implements Parcelable.Creator<CertificatesLookupResponse> {
    @Override
    public CertificatesLookupResponse createFromParcel(Parcel parcel) {
        // The returned value is the object's end position; fields are read until the parcel
        // reaches it.
        int end = ParcelReader.beginObjectHeader(parcel);
        boolean result = false;
        String errorMessage = null;
        int status = 0;
        int firstPartyStatus = 0;
        // Fields may come in any order; ids 1 to 4 fill the flag, message and two statuses, and
        // absent fields keep false, null, 0 and 0.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1: result = ParcelReader.readBoolean(parcel, header); break;
                case 2: errorMessage = ParcelReader.readString(parcel, header); break;
                case 3: status = ParcelReader.readInt(parcel, header); break;
                case 4: firstPartyStatus = ParcelReader.readInt(parcel, header); break;
                // Unknown ids are skipped by their header, so a writer with extra fields can still
                // be read.
                default: ParcelReader.skipField(parcel, header); break;
            }
        }
        ParcelReader.validateObjectEnd(parcel, end);
        return new CertificatesLookupResponse(result, errorMessage, status, firstPartyStatus);
    }

    @Override
    public CertificatesLookupResponse[] newArray(int size) {
        return new CertificatesLookupResponse[size];
    }
}
