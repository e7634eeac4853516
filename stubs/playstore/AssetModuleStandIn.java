// Stand-in: the Play Store's asset module service (IAssetModuleService). It keeps the asset packs
// published for the app and answers a download request by zipping each requested pack and leaving
// the zip, cut into slices PACK-N.apk, in the folder the request names; unknown packs are refused.
package playstore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.playcore.internal.AssetModuleCallback;
import app.playcore.internal.SplitInstallService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AssetModuleStandIn extends Binder implements SplitInstallService {
  private final int sliceSize;
  private final Map<String, Map<String, byte[]>> packs = new HashMap<>();
  private final Map<String, Integer> versions = new HashMap<>();

  public AssetModuleStandIn(int sliceSize) {
    this.sliceSize = sliceSize;
    attachInterface(this, "com.google.android.play.core.oblanex.protocol.IAssetModuleService");
  }

  public void publish(String pack, int versionCode, Map<String, byte[]> files) {
    packs.put(pack, files);
    versions.put(pack, versionCode);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void startInstall(String packageName, Bundle packNames, Bundle params, AssetModuleCallback callback) throws RemoteException {
    Bundle result = new Bundle();
    try {
      for (String pack : packNames.getStringArrayList("pack_names")) {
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
    return new RemoteException("Not served by this stand-in");
  }

  @Override
  public void cancelInstall(String packageName, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException {
    throw notServed();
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
