/*
 * Binder interface to the store's app update service. Each call passes the package name and an
 * extras bundle and answers through a ResultCallback.
 */
package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The store's app update service. */
public interface AppUpdateService extends IInterface {
  void requestUpdateInfo(String packageName, Bundle extras, ResultCallback callback) throws RemoteException;

  void requestCompleteUpdate(String packageName, Bundle extras, ResultCallback callback) throws RemoteException;
}
