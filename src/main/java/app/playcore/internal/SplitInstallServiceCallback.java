/*
 * Declares the binder callback through which the split install service answers requests. Most
 * answers carry a session id with a result bundle, while deferred requests, status changes and
 * errors carry a bundle alone.
 */
package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** The answers that the split install service sends back for one request. */
public interface SplitInstallServiceCallback extends IInterface {
  void onStartInstall(int sessionId, Bundle bundle) throws RemoteException;

  void onCancelInstall(int sessionId, Bundle bundle) throws RemoteException;

  void onGetSession(int sessionId, Bundle bundle) throws RemoteException;

  /**
   * The list is raw, so receivers must cast each element themselves.
   */
  void onGetSessionStates(List sessionBundles) throws RemoteException;

  void onDeferredInstall(Bundle bundle) throws RemoteException;

  void onDeferredUninstall(Bundle bundle) throws RemoteException;

  void onDeferredLanguageInstall(Bundle bundle) throws RemoteException;

  void onStatusChanged(int status, Bundle bundle) throws RemoteException;

  void onError(Bundle bundle) throws RemoteException;
}
