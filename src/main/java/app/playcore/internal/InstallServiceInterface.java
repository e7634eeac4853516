package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Remote service interface whose calls report back through a {@link SplitInstallServiceCallback}. */
public interface InstallServiceInterface extends IInterface {
  void deferredLanguageInstall(
      String s, final List list, Bundle b, SplitInstallServiceCallback callback)
      throws RemoteException;

  void getSessionState(final String packageName, int sessionId, SplitInstallServiceCallback callback)
      throws RemoteException;

  void startDownload(String s, final List list, Bundle b, SplitInstallServiceCallback callback)
      throws RemoteException;

  void getSessionStates(String s, SplitInstallServiceCallback callback)
      throws RemoteException;

  @SuppressWarnings("rawtypes")
  void deferredLanguageUninstall(String s, final List list, Bundle b, SplitInstallServiceCallback callback)
      throws RemoteException;

  @SuppressWarnings("rawtypes")
  void notifyDownloadStatus(String s, int status, Bundle b, SplitInstallServiceCallback callback)
      throws RemoteException;

  void deferredUninstall(String s, final List list, Bundle b, SplitInstallServiceCallback callback)
      throws RemoteException;

  void startDownloadWithPaths(
      String s, final List list, Bundle b, SplitInstallServiceCallback callback)
      throws RemoteException;
}
