/*
 * A binder stub that the app update service calls back with a bundle. Transaction codes 2 and 3
 * are read as a typed bundle and passed to onResult; any other code returns false and is left
 * unhandled. The base onResult releases the client's outstanding-call count and logs. Subclasses
 * call super first, then complete taskSource from the bundle.
 */
package appupdate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.playcore.internal.BinderStubBase;
import app.playcore.internal.ParcelUtils;
import app.playcore.internal.ResultCallback;
import internal.PlayLogger;
import tasks.Callback;

/** Receives the app update service's answer to one call, then lets the connection go. */
class AppUpdateServiceCallback extends BinderStubBase implements ResultCallback {
  private final AppUpdateServiceClient serviceClient;
  private final PlayLogger logger;
  final Callback taskSource;

  AppUpdateServiceCallback(AppUpdateServiceClient serviceClient, PlayLogger logger, Callback taskSource) {
    super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    this.serviceClient = serviceClient;
    this.logger = logger;
    this.taskSource = taskSource;
  }

  @Override
  public void onResult(Bundle bundle) throws RemoteException {
    serviceClient.finishCall();
    logger.info("onResult(%s)", bundle);
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 2 && code != 3) {
      return false;
    }
    onResult((Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR));
    return true;
  }
}
