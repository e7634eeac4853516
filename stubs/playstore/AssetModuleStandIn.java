// Stand-in: the Play Store's asset module service (IAssetModuleService). It keeps the asset packs
// published for the app and answers a download request by zipping each requested pack and leaving
// the zip, cut into slices PACK-N.apk, in the folder the request names; unknown packs are refused.
// A request of more than 10 MB waits for the user's confirmation (taken on the store's own screen) until it is cancelled.
package playstore;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.playcore.internal.AssetModuleCallback;
import app.playcore.internal.AssetModuleService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AssetModuleStandIn extends Binder implements AssetModuleService {
  private final Context context;
  private final int sliceSize;
  private final Map<String, Map<String, byte[]>> packs = new HashMap<>();
  private final Map<String, Integer> versions = new HashMap<>();
  private final Set<String> waiting = new HashSet<>();

  public AssetModuleStandIn(Context context, int sliceSize) {
    this.context = context;
    this.sliceSize = sliceSize;
    attachInterface(this, "com.google.android.play.core.oblanex.protocol.IAssetModuleService");
  }

  public void publish(String pack, int versionCode, Map<String, byte[]> files) {
    packs.put(pack, files);
    versions.put(pack, versionCode);
  }

  /** The packs whose download waits for the user's confirmation. */
  public synchronized Set<String> waiting() {
    return new HashSet<>(waiting);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public synchronized void startInstall(String packageName, Bundle packNames, Bundle params, AssetModuleCallback callback) throws RemoteException {
    Bundle result = new Bundle();
    ArrayList<String> names = packNames.getStringArrayList("pack_names");
    long size = 0;
    for (String pack : names) {
      for (byte[] file : packs.getOrDefault(pack, Map.of()).values()) {
        size += file.length;
      }
    }
    if (size > 10L * 1024 * 1024) {
      waiting.addAll(names);
      Intent confirm = new Intent("com.google.android.finsky.CONFIRM_ASSET_PACK_DOWNLOAD").setPackage("com.android.vending").putStringArrayListExtra("pack_names", names);
      result.putParcelable("confirmation_intent", PendingIntent.getActivity(context, 0, confirm, PendingIntent.FLAG_IMMUTABLE));
      callback.onResult(result);
      return;
    }
    // The packs are zipped and written synchronously before the callback is answered, with no
    // network download and no progress reports, unlike the Play Store, which downloads asset packs
    // in the background.
    try {
      for (String pack : names) {
        if (!packs.containsKey(pack)) {
          result.putInt("error.code", -2);
          break;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
          for (Map.Entry<String, byte[]> file : packs.get(pack).entrySet()) {
            zip.putNextEntry(new ZipEntry(file.getKey()));
            zip.write(file.getValue());
          }
        }
        byte[] archive = bytes.toByteArray();
        File dir = new File(params.getString("packs.dir"), pack + "/" + versions.get(pack));
        dir.mkdirs();
        for (int i = 0; i * sliceSize < archive.length; i++) {
          try (OutputStream out = new FileOutputStream(new File(dir, pack + "-" + i + ".apk"))) {
            out.write(Arrays.copyOfRange(archive, i * sliceSize, Math.min(archive.length, (i + 1) * sliceSize)));
          }
        }
        result.putLong("version.code:" + pack, versions.get(pack));
      }
    } catch (IOException e) {
      result.putInt("error.code", -100);
    }
    callback.onResult(result);
  }

  private static RemoteException notServed() {
    // Every call except startInstall and cancelInstall fails here with this exception, whereas the
    // Play Store answers those calls through the callback.
    return new RemoteException("Not served by this stand-in");
  }

  /** Drops the named packs' waiting download. */
  @Override
  public synchronized void cancelInstall(String packageName, Bundle packNames, Bundle params, AssetModuleCallback callback) throws RemoteException {
    waiting.removeAll(packNames.getStringArrayList("pack_names"));
    callback.onResult(new Bundle());
  }

  @Override
  public void deferredInstall(String packageName, Bundle bundle, AssetModuleCallback callback) throws RemoteException {
    throw notServed();
  }

  @Override
  public void deferredLanguageInstall(String packageName, List list, Bundle bundle, AssetModuleCallback callback) throws RemoteException {
    throw notServed();
  }

  @Override
  public void deferredUninstall(String packageName, List list, Bundle bundle, AssetModuleCallback callback) throws RemoteException {
    throw notServed();
  }

  @Override
  public void getLanguageInstallState(String packageName, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException {
    throw notServed();
  }

  @Override
  public void getModuleInfo(String packageName, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException {
    throw notServed();
  }

  @Override
  public void getSessionState(String packageName, Bundle bundle, AssetModuleCallback callback) throws RemoteException {
    throw notServed();
  }

  @Override
  public void getSessionStatesForModules(String packageName, List list, Bundle bundle, AssetModuleCallback callback) throws RemoteException {
    throw notServed();
  }

  @Override
  public void startLanguageInstall(String packageName, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException {
    throw notServed();
  }
}
