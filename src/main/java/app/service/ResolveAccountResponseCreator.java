/*
 * Rebuilds a ResolveAccountResponse from a parcel written by its writeToParcel, reading fields
 * tagged by id within one object header until the header's end position.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.ConnectionResult;
import parcel.ParcelReader;

public final class ResolveAccountResponseCreator implements Parcelable.Creator<ResolveAccountResponse> {
    @Override
    public ResolveAccountResponse createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        // Fields start at defaults, so any id missing from the parcel leaves 0, null or false in
        // the constructed response.
        int versionCode = 0;
        IBinder accountAccessorBinder = null;
        ConnectionResult connectionResult = null;
        boolean saveDefaultAccount = false, fromCrossClientAuth = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The id in each field header picks the reader, so the order of fields in the parcel
            // does not matter, and a repeated id keeps its last value.
            switch (ParcelReader.getHeaderId(header)) {
                case 1: versionCode = ParcelReader.readInt(parcel, header); break;
                case 2: accountAccessorBinder = ParcelReader.readBinder(parcel, header); break;
                case 3: connectionResult = ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR); break;
                case 4: saveDefaultAccount = ParcelReader.readBoolean(parcel, header); break;
                case 5: fromCrossClientAuth = ParcelReader.readBoolean(parcel, header); break;
                // Unknown ids are skipped, so parcels that carry extra fields can still be read.
                default: ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.validateObjectEnd(parcel, end);
        return new ResolveAccountResponse(versionCode, accountAccessorBinder, connectionResult, saveDefaultAccount, fromCrossClientAuth);
    }

    @Override
    public ResolveAccountResponse[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}
