package app.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.annotations.KeepAnnotation;
import app.util.BinderStub;
import app.binder.ParcelUtil;

/**
 * An interface through which information about service-held accounts may be accessed.
 *
 */
public interface AccountAccessor extends IInterface {
    /**
     * Gets the account that is associated with this accessor.
     *
     */
    @KeepAnnotation
    Account getAccount() throws RemoteException;

    /**
     * Base binder stub for {@link AccountAccessor}.
     */
    abstract class Stub extends BinderStub implements AccountAccessor {

        public Stub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        /**
         * Returns the local {@link AccountAccessor} behind the given {@link IBinder}, or a proxy
         * wrapping it otherwise.
         *
         * @param binder The binder to wrap, may be null.
         * @return An implementation of AccountAccessor, or null if the binder is null.
         */
        @KeepAnnotation
        public static AccountAccessor asInterface(@KeepAnnotation IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (iInterface instanceof AccountAccessor) {
                return (AccountAccessor) iInterface;
            }

            return new AccountAccessorProxy(binder);
        }

        /**
         * Handles transaction code 2 by writing the accessor's account to the reply.
         */
        @Override
        protected final boolean dispatchTransaction(int code,
                @KeepAnnotation Parcel data,
                @KeepAnnotation Parcel reply,
                int extras) throws RemoteException {
            if (code == 2) {
                Account account = getAccount();
                reply.writeNoException();
                //返回值写入reply
                ParcelUtil.writeAccount(reply, account);
                return true;
            }
            return false;
        }
    }
}
