/*
 * Tests SplitInstallManager in local testing mode, with no store involved. setUp writes fake split
 * archives into a local_testing folder under the external files dir, names that folder in the
 * app's meta-data, clears static state, and registers a listener that records every status. Tests
 * then check status sequences, installed modules and languages, error codes, and the paths the
 * installer adds to class loaders.
 */
package splitinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Looper;

import cynenex.CyneNexExecutors;
import cynenex.CyneNexInstaller;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class SplitInstallManagerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Holds the status of each state update the listener receives, in arrival order, so whole
   * sequences such as 1, 2, 3, 4, 5 can be compared at once.
   */
  private final List<Integer> statuses = new ArrayList<>();
  private final StateUpdateListener listener = state -> statuses.add(state.getStatus());
  private SplitInstallManager manager;

  /**
   * Writes dir/name as a zip whose only entry is AndroidManifest.xml, holding the bytes of the
   * file name. The folder is created first if it is missing.
   */
  private void split(File dir, String name) throws Exception {
    dir.mkdirs();
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, name)))) {
      zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
      zip.write(name.getBytes());
    }
  }

  @Before
  public void setUp() throws Exception {
    // Static state is reset so nothing from an earlier test carries over. This covers the held
    // service and SplitManagerFactory's private static instance field, which is nulled through
    // reflection.
    ServiceHolder.INSTANCE.setService(null);
    Field instance = SplitManagerFactory.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    Bundle metaData = new Bundle();
    // The meta-data value names the folder, under the external files dir, that the splits are read
    // from. withoutLocalTestingNeedsTheStoreService removes it again.
    metaData.putString("local_testing_dir", "local_testing");
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    File dir = new File(app.getExternalFilesDir(null), "local_testing");
    // These are feature's master and French splits, other's master split, and base's French split.
    // No file exists for a module named missing, and the rejection tests rely on that.
    for (String name : new String[] {"feature-master.apk", "feature-fr.apk", "other-master.apk", "base-fr.apk"}) {
      split(dir, name);
    }
    manager = SplitInstallManagerFactory.create(app);
    manager.registerListener(listener);
  }

  /**
   * Idling the main looper runs the work posted there, which the tests' status and result
   * assertions depend on, before the result is read.
   */
  private static <T> T await(Task<T> task) {
    shadowOf(Looper.getMainLooper()).idle();
    return task.getResult();
  }

  /**
   * Unlike await, this does not idle the looper, so the task must already have failed when it is
   * passed in.
   */
  private static int errorCode(Task<?> task) {
    return ((SplitInstallException) task.getException()).getErrorCode();
  }

  @Test
  public void installsOneModuleThroughEachState() {
    // One module passes through statuses 1 to 5 in order, and the finished session can still be
    // queried afterwards with status 5.
    int sessionId = await(manager.startInstall(InstallRequest.newBuilder().addModule("feature").build()));
    assertEquals(Arrays.asList(1, 2, 3, 4, 5), statuses);
    assertEquals(5, await(manager.getSessionState(sessionId)).getStatus());
    assertEquals(Collections.singleton("feature"), manager.getInstalledModules());
    manager.unregisterListener(listener);
    // After unregistering, a further install succeeds but adds nothing to statuses, so the size
    // stays at 5.
    await(manager.startInstall(InstallRequest.newBuilder().addModule("other").build()));
    assertEquals(5, statuses.size());
  }

  @Test
  public void installsTwoModulesWithALanguage() {
    // Two modules and a language in one request form a single session. The listener therefore sees
    // one sequence of 1 to 5, getSessionStates has one entry, and Locale.FRENCH is reported as
    // "fr".
    await(manager.startInstall(InstallRequest.newBuilder().addModule("feature").addModule("other").addLanguage(Locale.FRENCH).build()));
    assertEquals(Arrays.asList(1, 2, 3, 4, 5), statuses);
    assertEquals(2, manager.getInstalledModules().size());
    assertEquals(Collections.singleton("fr"), manager.getInstalledLanguages());
    assertEquals(1, await(manager.getSessionStates()).size());
    await(manager.requestLanguageUninstall(Collections.singletonList(Locale.FRENCH)));
    assertTrue(manager.getInstalledLanguages().isEmpty());
    await(manager.requestLanguageInstall(Collections.singletonList(Locale.FRENCH)));
    assertEquals(Collections.singleton("fr"), manager.getInstalledLanguages());
  }

  @Test
  public void cancelsAPendingSessionOnly() {
    // getResult is read without idling, so the id is available while the session is still pending.
    // That is why the second startInstall fails with -1 and why the cancel lands before any
    // install happens.
    int sessionId = manager.startInstall(InstallRequest.newBuilder().addModule("feature").build()).getResult();
    assertEquals(-1, errorCode(manager.startInstall(InstallRequest.newBuilder().addModule("other").build())));
    await(manager.cancelInstall(sessionId));
    // The pending session reports 1, then 9 and 7 for the cancel, and nothing is installed.
    // Cancelling it again gives -3, while an unknown id gives -4 from both cancelInstall and
    // getSessionState.
    assertEquals(Arrays.asList(1, 9, 7), statuses);
    assertTrue(manager.getInstalledModules().isEmpty());
    assertEquals(-3, errorCode(manager.cancelInstall(sessionId)));
    assertEquals(-4, errorCode(manager.cancelInstall(sessionId + 1)));
    assertEquals(-4, errorCode(manager.getSessionState(sessionId + 1)));
  }

  /** Starts the app's installer on {@code loader}, as the app starts on a device. */
  private boolean start(PathClassLoader loader) {
    // The wrapper makes the installer see loader as the app's class loader. The second start
    // asserts that install returns true.
    return CyneNexInstaller.install(new ContextWrapper(app) {
      @Override
      public ClassLoader getClassLoader() {
        return loader;
      }
    });
  }

  @Test
  public void localInstallsReachTheInstallerAndLoadAgainAtTheNextStart() throws Exception {
    // The PathClassLoader starts with an empty path, and the assertions read its toString to find
    // which APK paths the installer added.
    PathClassLoader loader = new PathClassLoader("", null, getClass().getClassLoader());
    start(loader);
    Task<Void> deferred = manager.deferredInstall(Collections.singletonList("feature"));
    Task<Void> language = manager.requestLanguageInstall(Collections.singletonList(Locale.FRENCH));
    // Deferred and language installs run on CyneNexExecutors' executor rather than the main
    // looper. Waiting up to 5 seconds for an empty task relies on that executor finishing earlier
    // submissions first.
    FutureTask<Void> drained = new FutureTask<>(() -> null);
    CyneNexExecutors.getExecutor().execute(drained);
    drained.get(5, TimeUnit.SECONDS);
    assertTrue(deferred.isSuccessful() && language.isSuccessful());
    // The running loader gains the feature master split and the base French split straight from
    // the local_testing folder.
    assertTrue(loader.toString().contains("local_testing/feature-master.apk") && loader.toString().contains("local_testing/base-fr.apk"));
    PathClassLoader next = new PathClassLoader("", null, getClass().getClassLoader());
    assertTrue(start(next));
    // At the next start, the loader instead gets copies under splitcompat/local_testing, and
    // feature-fr is included as well.
    for (String split : new String[] {"feature-master", "feature-fr", "base-fr"}) {
      assertTrue(next.toString().contains("splitcompat/local_testing/" + split + ".apk"));
    }
  }

  @Test
  public void rejectsUnknownModulesAndEmptyRequests() {
    // An unknown module gives -2 from both startInstall and deferredInstall, and an empty request
    // gives -3. No session starts in either case, so no statuses are recorded.
    assertEquals(-2, errorCode(manager.startInstall(InstallRequest.newBuilder().addModule("missing").build())));
    assertEquals(-3, errorCode(manager.startInstall(InstallRequest.newBuilder().build())));
    assertEquals(-2, errorCode(manager.deferredInstall(Collections.singletonList("missing"))));
    assertTrue(statuses.isEmpty());
  }

  @Test
  public void defersInstallAndUninstall() {
    // Deferred install and uninstall change getInstalledModules but send no state updates to the
    // listener.
    await(manager.deferredInstall(Collections.singletonList("other")));
    assertEquals(Collections.singleton("other"), manager.getInstalledModules());
    await(manager.deferredUninstall(Collections.singletonList("other")));
    assertTrue(manager.getInstalledModules().isEmpty());
    assertTrue(statuses.isEmpty());
  }

  @Test
  public void confirmsOnlySessionsThatAskForIt() throws Exception {
    int sessionId = await(manager.startInstall(InstallRequest.newBuilder().addModule("feature").build()));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A session that finished with status 5 was never waiting for confirmation, so
    // startConfirmationDialog returns false even with an activity and request code 3.
    assertFalse(manager.startConfirmationDialog(await(manager.getSessionState(sessionId)), activity, 3));
  }

  @Test
  public void withoutLocalTestingNeedsTheStoreService() {
    // With the meta-data cleared there is no local folder, and no store service is bound in this
    // test. A manager built directly through SplitManagerBuilder therefore fails startInstall with
    // -14 once the looper runs.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
    SplitInstallManager store = new SplitManagerBuilder(null).module(new SplitInstallModule(app)).build().getSplitInstallManager();
    Task<Integer> task = store.startInstall(InstallRequest.newBuilder().addModule("feature").build());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(-14, errorCode(task));
  }
}
