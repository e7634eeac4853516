/*
 * Client-side binder proxy for the account accessor interface: getAccount sends transaction code 2
 * and reads back an optional Account.
 */
package app.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.compat.RemoteInterfaceProxy;

/** Calls an {@link AccountAccessor} living in another process. */
final class AccountAccessorProxy extends RemoteInterfaceProxy implements AccountAccessor {
    AccountAccessorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public Account getAccount() throws RemoteException {
        Parcel reply = transactForReply(2, obtainRequestParcel());
        try {
            // A leading 0 means no account was sent; otherwise Account.CREATOR reads the rest of
            // the reply.
            return reply.readInt() == 0 ? null : Account.CREATOR.createFromParcel(reply);
        } finally {
            // Runs in finally, so the reply is recycled even when reading throws.
            reply.recycle();
        }
    }
}
