package cynenex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.playcore.internal.ClassLoaderInjector;
import app.playcore.internal.ClassLoaderInjectorFactory;
import app.playcore.internal.SplitNames;

import splitinstall.ServiceHolder;
import splitinstall.ServiceLocator;
import splitinstall.SplitInstallService;
import splitinstall.SplitInstallStateListener;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Installs the splits of the app: extracts the native libraries of each split apk into the app's files and adds
 * them and the split's classes to the app's class loader. Registers
 * itself with the split install manager, which hands it the splits that a session installs, and reads from it the
 * modules that are installed.
 */
public final class CyneNexInstaller implements SplitInstallService {
  private final NativeLibraryLoader loader;
  private final ClassLoader classLoader;
  private final File dexDir;
  private final ClassLoaderInjector injector = ClassLoaderInjectorFactory.create();
  private final Set<String> installedModules = Collections.synchronizedSet(new HashSet<String>());

  private CyneNexInstaller(Context context) {
    loader = new NativeLibraryLoader(new File(context.getFilesDir(), "cynenex/native-libraries"));
    classLoader = context.getClassLoader();
    dexDir = new File(context.getFilesDir(), "cynenex/dex");
  }

  /**
   * Installs the split apks of the app and those that local testing installed, and registers the installer; returns
   * whether all the splits were installed.
   */
  public static boolean install(Context context) {
    CyneNexInstaller installer = new CyneNexInstaller(context);
    ServiceHolder.INSTANCE.setService(installer);
    ServiceLocator.setInstance(new InstallerModulesProvider(installer));
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      String[] apks = info.applicationInfo.splitSourceDirs;
      boolean installed = true;
      for (int i = 0; apks != null && i < apks.length; i++) {
        installed &= installer.installSplit(info.splitNames[i], new File(apks[i]));
      }
      File[] local = new File(context.getFilesDir(), "splitcompat/local_testing").listFiles();
      for (int i = 0; local != null && i < local.length; i++) {
        installed &= installer.installSplit(SplitNames.getSplitConfigName(local[i]), local[i]);
      }
      return installed;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  static Set<String> getInstalledModules(CyneNexInstaller installer) {
    synchronized (installer.installedModules) {
      return new HashSet<>(installer.installedModules);
    }
  }

  /**
   * Installs, on the CyneNex thread, the split apks that the intents name by their data and "split_id"; tells the
   * listener when all of them are installed, or that they failed.
   */
  @Override
  public void startInstallSession(List splitFileIntents, SplitInstallStateListener listener) {
    CyneNexExecutors.getExecutor().execute(() -> {
      for (Object split : splitFileIntents) {
        Intent intent = (Intent) split;
        if (!installSplit(intent.getStringExtra("split_id"), new File(intent.getData().getPath()))) {
          listener.onFailed(-13);
          return;
        }
      }
      listener.onInstalled();
    });
  }

  private boolean installSplit(String name, File apk) {
    try {
      loader.extract(new SplitInfo() {
        @Override
        String getSplitName() {
          return name;
        }

        @Override
        File getApkFile() {
          return apk;
        }
      });
      injector.injectDexes(classLoader, new HashSet<>(Collections.singleton(loader.splitDir(name))));
      dexDir.mkdirs();
      if (!injector.install(classLoader, apk, dexDir, true)) {
        throw new IOException("Cannot load the classes of split " + name);
      }
      installedModules.add(name);
      return true;
    } catch (IOException | RuntimeException e) {
      Log.e("CyneNex", "Cannot install split " + name + " from " + apk, e);
      return false;
    }
  }
}
