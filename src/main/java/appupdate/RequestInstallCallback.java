/*
 * Completes the update-info request when the service answers. A nonzero error code in the bundle
 * fails the task with an InstallException carrying that code; otherwise the task gets update info
 * built from the bundle and the package name.
 */
package appupdate;

import android.os.Bundle;
import android.os.RemoteException;

import app.install.play.InstallException;
import internal.PlayLogger;
import tasks.Callback;

final class RequestInstallCallback extends AppUpdateServiceCallback {
  final AppUpdateServiceClient serviceClient;
  private final String packageName;
  RequestInstallCallback(AppUpdateServiceClient serviceClient, Callback callback, String packageName) {
    super(serviceClient, new PlayLogger("OnRequestInstallCallback"), callback);
    this.serviceClient = serviceClient;
    this.packageName = packageName;
  }

  @Override
  public final void onResult(Bundle bundle) throws RemoteException {
    // The superclass handler runs before the task is completed either way.
    super.onResult(bundle);
    if (AppUpdateServiceClient.getErrorCode(bundle) != 0) {
      taskSource.setException(new InstallException(AppUpdateServiceClient.getErrorCode(bundle)));
      return;
    }
    taskSource.setResult(AppUpdateServiceClient.createUpdateInfo(serviceClient, bundle, packageName));
  }
}
