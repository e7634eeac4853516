/*
 * Reads an Account from an AccountAccessor binder interface with the caller's identity cleared. It
 * returns null when the accessor is null or its remote call fails.
 */
package app.service;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

import app.annotations.NonNull;
import app.annotations.Nullable;
import app.api.Keep;

public class AccountUtils extends AccountAccessor.Stub {
    @Keep
    @Nullable
    public static Account getAccountFromAccessor(@NonNull AccountAccessor accessor) {
        if (accessor == null) {
            return null;
        }
        // Clearing the identity makes the remote call run as this process rather than as the
        // incoming caller. The finally block restores it on both the return and the exception
        // path.
        long callingIdentity = Binder.clearCallingIdentity();
        try {
            return accessor.getAccount();
        } catch (RemoteException unused) {
            Log.w("AccountAccessor", "Remote account accessor probably died");
            return null;
        } finally {
            Binder.restoreCallingIdentity(callingIdentity);
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    @NonNull
    public final Account getAccount() {
        throw null;
    }
}
