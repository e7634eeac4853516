package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Remote service interface whose calls report back through an {@link AssetPackCallback}. */
public interface InstallServiceInterface extends IInterface {
  void getPackStates(
      String s, final List list, Bundle b, AssetPackCallback callback)
      throws RemoteException;

  void notifyServiceReady(final String packageName, int appVersion, AssetPackCallback callback)
      throws RemoteException;

  void startDownload(String s, final List list, Bundle b, AssetPackCallback callback)
      throws RemoteException;

  void cancelDownload(String s, AssetPackCallback callback)
      throws RemoteException;

  @SuppressWarnings("rawtypes")
  void requestPackStates(String s, final List list, Bundle b, AssetPackCallback callback)
      throws RemoteException;

  @SuppressWarnings("rawtypes")
  void notifyDownloadStatus(String s, int status, Bundle b, AssetPackCallback callback)
      throws RemoteException;

  void requestRemoveExtraPacks(String s, final List list, Bundle b, AssetPackCallback callback)
      throws RemoteException;

  void startDownloadWithPaths(
      String s, final List list, Bundle b, AssetPackCallback callback)
      throws RemoteException;
}
