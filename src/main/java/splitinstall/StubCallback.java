/*
 * Receives the service's answers for one request, either as direct calls in this process or as
 * binder transactions that dispatchTransaction unpacks into the on methods. Each on method here
 * only logs, except onError, which fails the request's task. Subclasses override the one answer
 * they wait for, call super to keep the log line, and then complete the task. A Callback completes
 * only once, so any answer after a result or an error leaves the task as it was.
 */
package splitinstall;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.playcore.internal.SplitInstallServiceCallback;
import app.playcore.internal.BinderStubBase;
import tasks.Callback;

import java.util.List;

/**
 * Hears the service's answer to one request, in this process or through its binder from the store's; an error answer
 * fails the request's task.
 */
class StubCallback extends BinderStubBase implements SplitInstallServiceCallback {
  final SplitInstallClient client;
  final Callback callback;

  StubCallback(SplitInstallClient client, Callback callback) {
    super(SplitInstallServiceProxy.CALLBACK_DESCRIPTOR);
    this.client = client;
    this.callback = callback;
  }

  @Override
  public void onStartInstall(int sessionId, Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onStartInstall(%d)", sessionId);
  }

  @Override
  public void onCancelInstall(int sessionId, Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onCancelInstall(%d)", sessionId);
  }

  @Override
  public void onGetSession(int sessionId, Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onGetSession(%d)", sessionId);
  }

  @Override
  public void onGetSessionStates(List sessionBundles) throws RemoteException {
    SplitInstallClient.getLogger().info("onGetSessionStates");
  }

  @Override
  public void onDeferredInstall(Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onDeferredInstall");
  }

  @Override
  public void onDeferredUninstall(Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onDeferredUninstall");
  }

  @Override
  public void onDeferredLanguageInstall(Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onDeferredLanguageInstall");
  }

  @Override
  public void onStatusChanged(int status, Bundle bundle) throws RemoteException {
    SplitInstallClient.getLogger().info("onStatusChanged(%d)", status);
  }

  @Override
  public void onError(Bundle bundle) throws RemoteException {
    // A bundle without an error_code key gives 0.
    int errorCode = bundle.getInt("error_code");
    SplitInstallClient.getLogger().info("onError(%d)", errorCode);
    // The task fails with the service's own code; for example, error_code -2 becomes
    // SplitInstallException(-2). On a task that is already complete, this has no effect.
    callback.setException(new SplitInstallException(errorCode));
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Every answer is read as an int followed by one value, whatever its code, so the sender must
    // write both, even for answers that use only the value, such as ON_ERROR; otherwise the parcel
    // would be misread.
    int number = data.readInt();
    // The value is read with this class's loader, which resolves any classes written inside it.
    Object value = data.readValue(getClass().getClassLoader());
    switch (code) {
      case SplitInstallServiceProxy.ON_START_INSTALL:
        onStartInstall(number, (Bundle) value);
        return true;
      case SplitInstallServiceProxy.ON_CANCEL_INSTALL:
        onCancelInstall(number, (Bundle) value);
        return true;
      case SplitInstallServiceProxy.ON_GET_SESSION:
        onGetSession(number, (Bundle) value);
        return true;
      case SplitInstallServiceProxy.ON_GET_SESSION_STATES:
        onGetSessionStates((List) value);
        return true;
      case SplitInstallServiceProxy.ON_DEFERRED_INSTALL:
        onDeferredInstall((Bundle) value);
        return true;
      case SplitInstallServiceProxy.ON_DEFERRED_UNINSTALL:
        onDeferredUninstall((Bundle) value);
        return true;
      case SplitInstallServiceProxy.ON_DEFERRED_LANGUAGE_INSTALL:
        onDeferredLanguageInstall((Bundle) value);
        return true;
      case SplitInstallServiceProxy.ON_STATUS_CHANGED:
        onStatusChanged(number, (Bundle) value);
        return true;
      case SplitInstallServiceProxy.ON_ERROR:
        onError((Bundle) value);
        return true;
      default:
        // Unknown codes are refused and left unhandled by this callback.
        return false;
    }
  }
}
