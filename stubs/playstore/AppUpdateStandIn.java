// Stand-in: the Play Store's app update service (IAppUpdateService). It keeps a catalogue of the versions
// published for each package with the update types offered, answers update info against the installed
// version, and broadcasts the install states of an update as it is downloaded and installed.
package playstore;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.internal.AppUpdateServiceStub;
import app.playcore.internal.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public final class AppUpdateStandIn extends AppUpdateServiceStub {
  private final Context context;
  private final Map<String, Integer> publishedVersions = new HashMap<>();
  private final Map<String, int[]> offeredTypes = new HashMap<>();
  private final Map<String, Integer> installedVersions = new HashMap<>();
  private final Map<String, Integer> installStatus = new HashMap<>();

  public AppUpdateStandIn(Context context) {
    this.context = context;
  }

  public void publish(String packageName, int versionCode, int... updateTypes) {
    publishedVersions.put(packageName, versionCode);
    offeredTypes.put(packageName, updateTypes);
  }

  /** Downloads the published update of the package. */
  public void download(String packageName) {
    // This stub sets the status that requestCompleteUpdate needs in one step with a single
    // broadcast and no byte counts. The Play Store instead reports progress while an update
    // downloads.
    setStatus(packageName, 11);
  }

  private int installedVersion(String packageName) {
    try {
      return installedVersions.getOrDefault(packageName, context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      return -1;
    }
  }

  private void setStatus(String packageName, int status) {
    installStatus.put(packageName, status);
    context.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS").setPackage(packageName).putExtra("install.status", status));
  }

  @Override
  public void requestUpdateInfo(String packageName, Bundle extras, ResultCallback callback) throws RemoteException {
    Bundle result = new Bundle();
    int installed = installedVersion(packageName);
    if (installed < 0) {
      result.putInt("error.code", -10);
      callback.onResult(result);
      return;
    }
    int published = publishedVersions.getOrDefault(packageName, installed);
    boolean available = published > installed;
    result.putInt("version.code", published);
    result.putInt("update.availability", available ? 2 : 1);
    result.putInt("install.status", installStatus.getOrDefault(packageName, 0));
    for (int type : available ? offeredTypes.get(packageName) : new int[0]) {
      Intent flow = new Intent("com.google.android.finsky.UPDATE_FLOW").setPackage("com.android.vending").putExtra("package.name", packageName).putExtra("update.type", type);
      result.putParcelable(type == 1 ? "blocking.intent" : "nonblocking.intent", PendingIntent.getActivity(context, type, flow, PendingIntent.FLAG_IMMUTABLE));
    }
    callback.onResult(result);
  }

  @Override
  public void requestCompleteUpdate(String packageName, Bundle extras, ResultCallback callback) throws RemoteException {
    Bundle result = new Bundle();
    if (installStatus.getOrDefault(packageName, 0) != 11) {
      result.putInt("error.code", -7);
    } else {
      setStatus(packageName, 3);
      // The new version is recorded only in this map. PackageManager keeps reporting the old
      // versionCode, unlike a real installed update.
      installedVersions.put(packageName, publishedVersions.get(packageName));
      setStatus(packageName, 4);
    }
    callback.onResult(result);
  }
}
