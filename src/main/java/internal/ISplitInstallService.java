/*
 * Adds three remote session calls for the split install service: starting an install of named
 * modules, cancelling a session by its id, and a deferred install. Each call takes the caller's
 * package name, an options Bundle and a callback, and may throw RemoteException across the binder.
 */
package internal;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.internal.SplitInstallServiceCallback;
import app.playcore.internal.InstallServiceInterface;

import java.util.List;

/** The split install service: the session calls beside those of {@link InstallServiceInterface}. */
public interface ISplitInstallService extends InstallServiceInterface {
  void startInstall(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException;

  void cancelInstall(String packageName, int sessionId, Bundle options, SplitInstallServiceCallback callback) throws RemoteException;

  void deferredInstall(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException;
}
