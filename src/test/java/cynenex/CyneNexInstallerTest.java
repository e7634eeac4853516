/*
 * Checks that CyneNexInstaller, registered in ServiceHolder when the app starts, extracts native
 * libraries from split APKs into files/cynenex/native-libraries/<split>/. It also checks that the
 * installer adds those libraries to the app's class loader. The context hands out a
 * PathClassLoader so the installer has a dex loader to extend, and the assertions read the library
 * and zip paths back from it. Each split APK is a zip with one library for the device's first ABI
 * and one under an unsupported ABI directory, which must not be extracted.
 */
package cynenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import splitinstall.ServiceHolder;
import splitinstall.SplitInstallStateListener;

@RunWith(RobolectricTestRunner.class)
public class CyneNexInstallerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /** The app's class loader as a device has it; the test runtime's own loader is no dex loader. */
  private final PathClassLoader appLoader = new PathClassLoader("", null, getClass().getClassLoader());
  /**
   * Only getClassLoader is overridden; everything else goes to the application.
   */
  private final Context context = new ContextWrapper(app) {
    @Override
    public ClassLoader getClassLoader() {
      return appLoader;
    }
  };

  /** A split apk with a library for the device's first ABI and one for an ABI it doesn't support. */
  private File split(String name) throws Exception {
    File apk = new File(app.getCacheDir(), "split_" + name + ".apk");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
      zip.putNextEntry(new ZipEntry("lib/" + Build.SUPPORTED_ABIS[0] + "/libx.so"));
      // The entry's bytes are the split name, so a test can tell which split an extracted library
      // came from.
      zip.write(name.getBytes());
      // This entry has no data. It exists only to show that libraries for other ABIs are skipped.
      zip.putNextEntry(new ZipEntry("lib/unsupported/liby.so"));
    }
    return apk;
  }

  private File library(String split, String name) {
    // The path where an extracted library is expected, which the tests compare against.
    return new File(app.getFilesDir(), "cynenex/native-libraries/" + split + "/" + name);
  }

  private CyneNexInstaller installer() {
    // The instance registered at start; getInstalledModules is asked about this same object.
    return (CyneNexInstaller) ServiceHolder.INSTANCE.getService();
  }

  @Test
  public void applicationStartRegistersTheInstaller() {
    assertTrue(app instanceof CyneNexApplication);
    assertTrue(ServiceHolder.INSTANCE.getService() instanceof CyneNexInstaller);
  }

  @Test
  public void extractsTheLibrariesOfInstalledSplitsAndGoesOnPastABrokenOne() throws Exception {
    PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    // The broken split's source path does not exist, so install returns false. The feature split
    // listed after it is still extracted and registered.
    info.splitNames = new String[] {"broken", "feature"};
    info.applicationInfo.splitSourceDirs = new String[] {"/missing/split_broken.apk", split("feature").getPath()};
    assertFalse(CyneNexInstaller.install(context));
    assertArrayEquals("feature".getBytes(), Files.readAllBytes(library("feature", "libx.so").toPath()));
    // findLibrary("x") resolving to the extracted file shows that the library directory was added
    // to the loader. toString shows the apk was added as a zip path.
    assertEquals(library("feature", "libx.so").getPath(), appLoader.findLibrary("x"));
    assertTrue(appLoader.toString().contains("zip file \"" + split("feature").getPath() + "\""));
    assertFalse(library("feature", "liby.so").exists());
    // Only splits that installed count as modules, so broken is left out.
    assertEquals(Collections.singleton("feature"), CyneNexInstaller.getInstalledModules(installer()));
  }

  @Test
  public void installsTheSplitsOfASessionOrReportsThemFailed() throws Exception {
    // Capacity two holds one result per session; onCompleted adds nothing.
    BlockingQueue<Integer> results = new ArrayBlockingQueue<>(2);
    SplitInstallStateListener listener = new SplitInstallStateListener() {
      @Override
      public void onInstalled() {
        results.add(0);
      }

      @Override
      public void onCompleted() {
      }

      @Override
      public void onFailed(int errorCode) {
        results.add(errorCode);
      }
    };
    CyneNexInstaller.install(context);
    // A session split is an Intent whose data is the apk's file URI and whose split_id extra names
    // it.
    Intent feature = new Intent().setData(Uri.fromFile(split("session"))).putExtra("split_id", "session");
    installer().startInstallSession(Collections.singletonList(feature), listener);
    // A successful session calls onInstalled, which records 0. poll waits up to five seconds for
    // the listener.
    assertEquals(0, (int) results.poll(5, TimeUnit.SECONDS));
    assertTrue(library("session", "libx.so").exists());
    Intent broken = new Intent().setData(Uri.fromFile(new File("/missing.apk"))).putExtra("split_id", "broken");
    installer().startInstallSession(Arrays.asList(broken, feature), listener);
    // With a missing apk first in the list, the session reports -13 through onFailed. The module
    // set stays as it was.
    assertEquals(-13, (int) results.poll(5, TimeUnit.SECONDS));
    assertEquals(Collections.singleton("session"), CyneNexInstaller.getInstalledModules(installer()));
  }
}
