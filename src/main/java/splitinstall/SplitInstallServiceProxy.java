/*
 * Marshals each split install call into a parcel and sends it over the service's binder, with one
 * private send doing the writing for all eleven calls. The request codes and the ON_ codes are
 * separate sets of numbers: the first are sent on the service's binder, and StubCallback
 * dispatches the second on the callback's binder, so equal values such as 2 do not collide.
 * asInterface prefers an object in this process over a new proxy.
 */
package splitinstall;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.playcore.internal.SplitInstallServiceCallback;
import app.playcore.internal.InterfaceProxyBase;
import app.playcore.internal.ParcelUtils;
import internal.ISplitInstallService;

import java.util.List;

/**
 * Proxy to the Play Store's split install service in another process. Each call is written to the service's binder
 * under its code: the package name, the call's modules or languages (a list) or session id (an int), its options and
 * its callback's binder. The service answers through the callback's binder ({@link StubCallback}) under the ON_ codes,
 * with an int and a value.
 */
public final class SplitInstallServiceProxy extends InterfaceProxyBase implements ISplitInstallService {
  /**
   * The descriptor that StubCallback gives its binder base; it names the callback interface, not
   * the service, which uses ServiceConnector.DESCRIPTOR.
   */
  public static final String CALLBACK_DESCRIPTOR = "com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback";
  /**
   * Transaction codes of the service calls, starting at 2; bySession decides which of these codes
   * carry a session id.
   */
  public static final int DEFERRED_LANGUAGE_INSTALL = 2, GET_SESSION_STATE = 3, START_DOWNLOAD = 4, GET_SESSION_STATES = 5,
      DEFERRED_LANGUAGE_UNINSTALL = 6, NOTIFY_DOWNLOAD_STATUS = 7, DEFERRED_UNINSTALL = 8, START_DOWNLOAD_WITH_PATHS = 9,
      START_INSTALL = 10, CANCEL_INSTALL = 11, DEFERRED_INSTALL = 12;
  /**
   * Codes that StubCallback.dispatchTransaction switches on; it refuses any other code by
   * returning false.
   */
  public static final int ON_START_INSTALL = 2, ON_CANCEL_INSTALL = 3, ON_GET_SESSION = 4, ON_GET_SESSION_STATES = 5,
      ON_DEFERRED_INSTALL = 6, ON_DEFERRED_UNINSTALL = 7, ON_DEFERRED_LANGUAGE_INSTALL = 8, ON_STATUS_CHANGED = 9, ON_ERROR = 10;

  SplitInstallServiceProxy(IBinder binder) {
    super(binder, ServiceConnector.DESCRIPTOR);
  }

  /** Returns the split install service behind {@code binder} when it is in this process, else a proxy to it. */
  static IInterface asInterface(IBinder binder) {
    // queryLocalInterface returns the object registered under this descriptor when the binder
    // lives in this process, and null otherwise; null, or an object of another interface, falls
    // through to a new proxy.
    IInterface service = binder.queryLocalInterface(ServiceConnector.DESCRIPTOR);
    return service instanceof ISplitInstallService ? service : new SplitInstallServiceProxy(binder);
  }

  /** Whether a call of {@code code} names a session id rather than a list. */
  public static boolean bySession(int code) {
    // Exactly three codes carry a session id; for example, send writes the int for CANCEL_INSTALL
    // (11) and the module list for START_INSTALL (10).
    return code == GET_SESSION_STATE || code == NOTIFY_DOWNLOAD_STATUS || code == CANCEL_INSTALL;
  }

  private void send(int code, String packageName, List list, int sessionId, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    // The order of the writes is the wire format: package name, then an int or a list, then the
    // options, then the callback.
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    // Each caller passes both a list and a session id, but only the one that its code selects is
    // written; the other is dropped.
    if (bySession(code)) {
      parcel.writeInt(sessionId);
    } else {
      parcel.writeList(list);
    }
    // getSessionState and getSessionStates pass null options here.
    ParcelUtils.writeBundle(parcel, options);
    ParcelUtils.writeCallback(parcel, callback);
    transact(code, parcel);
  }

  @Override
  public void deferredLanguageInstall(String packageName, List languages, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    send(DEFERRED_LANGUAGE_INSTALL, packageName, languages, 0, options, callback);
  }

  @Override
  public void getSessionState(String packageName, int sessionId, SplitInstallServiceCallback callback) throws RemoteException {
    // Unlike cancelInstall and notifyDownloadStatus, which also go by session, this call sends no
    // options bundle.
    send(GET_SESSION_STATE, packageName, null, sessionId, null, callback);
  }

  @Override
  public void startDownload(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    send(START_DOWNLOAD, packageName, moduleNames, 0, options, callback);
  }

  @Override
  public void getSessionStates(String packageName, SplitInstallServiceCallback callback) throws RemoteException {
    // GET_SESSION_STATES is not a session code, so the null list goes through writeList.
    send(GET_SESSION_STATES, packageName, null, 0, null, callback);
  }

  @Override
  public void deferredLanguageUninstall(String packageName, List languages, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    send(DEFERRED_LANGUAGE_UNINSTALL, packageName, languages, 0, options, callback);
  }

  @Override
  public void notifyDownloadStatus(String packageName, int sessionId, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    send(NOTIFY_DOWNLOAD_STATUS, packageName, null, sessionId, options, callback);
  }

  @Override
  public void deferredUninstall(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    send(DEFERRED_UNINSTALL, packageName, moduleNames, 0, options, callback);
  }

  @Override
  public void startDownloadWithPaths(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    send(START_DOWNLOAD_WITH_PATHS, packageName, moduleNames, 0, options, callback);
  }

  @Override
  public void startInstall(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    send(START_INSTALL, packageName, moduleNames, 0, options, callback);
  }

  @Override
  public void cancelInstall(String packageName, int sessionId, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    send(CANCEL_INSTALL, packageName, null, sessionId, options, callback);
  }

  @Override
  public void deferredInstall(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    send(DEFERRED_INSTALL, packageName, moduleNames, 0, options, callback);
  }
}
