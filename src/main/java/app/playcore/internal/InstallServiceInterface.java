/*
 * Declares the calls a split-install service accepts. Every method takes a package name and
 * returns void. Results come back asynchronously through the SplitInstallServiceCallback rather
 * than as return values.
 */
package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Remote service interface whose calls report back through a {@link SplitInstallServiceCallback}. */
public interface InstallServiceInterface extends IInterface {
  /**
   * The raw List types leave the element type unchecked at compile time, so callers must pass
   * whatever the service side expects.
   */
  void deferredLanguageInstall(
      String packageName, final List languages, Bundle options, SplitInstallServiceCallback callback)
      throws RemoteException;

  /**
   * The sessionId selects which session's state is sent back to the callback.
   */
  void getSessionState(final String packageName, int sessionId, SplitInstallServiceCallback callback)
      throws RemoteException;

  void startDownload(String packageName, final List moduleNames, Bundle options, SplitInstallServiceCallback callback)
      throws RemoteException;

  /**
   * Takes no session id, so the callback receives the states for the whole package.
   */
  void getSessionStates(String packageName, SplitInstallServiceCallback callback)
      throws RemoteException;

  @SuppressWarnings("rawtypes")
  void deferredLanguageUninstall(String packageName, final List languages, Bundle options, SplitInstallServiceCallback callback)
      throws RemoteException;

  @SuppressWarnings("rawtypes")
  void notifyDownloadStatus(String packageName, int sessionId, Bundle options, SplitInstallServiceCallback callback)
      throws RemoteException;

  void deferredUninstall(String packageName, final List moduleNames, Bundle options, SplitInstallServiceCallback callback)
      throws RemoteException;

  void startDownloadWithPaths(
      String packageName, final List moduleNames, Bundle options, SplitInstallServiceCallback callback)
      throws RemoteException;
}
