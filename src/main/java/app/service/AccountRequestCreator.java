/*
 * Rebuilds an AccountRequest from a parcel written in the field-header format. It reads an object
 * header to learn where the object ends, then reads tagged fields up to that position, keeping ids
 * 1 to 4 and skipping any other id. newArray only allocates the typed array that the Parcelable
 * contract asks for.
 */
package app.service;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcel.ParcelReader;

public final class AccountRequestCreator implements Parcelable.Creator<AccountRequest> {
    @Override
    public final AccountRequest createFromParcel(Parcel parcel) {

        final int end = ParcelReader.beginObjectHeader(parcel);

        // Fields absent from the parcel keep these defaults, so a writer that omits ids 3 or 4
        // yields a zero session id or a null sign-in account.
        int versionCode = 0;
        int sessionId = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;

        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);

            switch (ParcelReader.getHeaderId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    continue;
                case 3:
                    sessionId = ParcelReader.readInt(parcel, header);
                    continue;
                case 4:
                    googleSignInAccount = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    continue;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.validateObjectEnd(parcel, end);

        return new AccountRequest(versionCode, account, sessionId, googleSignInAccount);
    }

    @Override
    public final AccountRequest[] newArray(int size) {
        return new AccountRequest[size];
    }
}
