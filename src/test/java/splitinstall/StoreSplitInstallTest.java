package splitinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import playstore.SplitInstallStandIn;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class StoreSplitInstallTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final SplitInstallStandIn store = new SplitInstallStandIn(app);
  private final List<Integer> statuses = new ArrayList<>();
  private final StateUpdateListener listener = state -> statuses.add(state.getStatus());
  private SplitInstallManager manager;

  @Before
  public void setUp() throws Exception {
    Field instance = SplitManagerFactory.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(ServiceConnector.ACTION).setPackage("com.android.vending"), new ComponentName("com.android.vending", "SplitInstallService"), store);
    store.publish(app.getPackageName(), 1024, "feature", "other");
    // 20 << 20 is 20,971,520 bytes, against 1024 for feature and other. Installing large gives
    // only status 8 in asksTheUserToConfirmLargeDownloads.
    store.publish(app.getPackageName(), 20 << 20, "large");
    manager = SplitInstallManagerFactory.create(app);
    manager.registerListener(listener);
  }

  private static <T> T await(Task<T> task) {
    shadowOf(Looper.getMainLooper()).idle();
    return task.getResult();
  }

  /**
   * The looper is idled before the failure is read, so this also works for tasks that fail only
   * after posted work has run.
   */
  private static int errorCode(Task<?> task) {
    shadowOf(Looper.getMainLooper()).idle();
    return ((SplitInstallException) task.getException()).getErrorCode();
  }

  @Test
  public void installsTwoModulesThroughTheStore() {
    int sessionId = await(manager.startInstall(InstallRequest.newBuilder().addModule("feature").addModule("other").build()));
    assertEquals(Arrays.asList(1, 2, 3, 4, 5), statuses);
    assertEquals(5, await(manager.getSessionState(sessionId)).getStatus());
    assertTrue(store.installed(app.getPackageName()).containsAll(Arrays.asList("feature", "other")));
    manager.unregisterListener(listener);
    // Sessions stay listed here, so after this second, unobserved install getSessionStates holds
    // two entries.
    await(manager.startInstall(InstallRequest.newBuilder().addModule("feature").build()));
    assertEquals(5, statuses.size());
    assertEquals(2, await(manager.getSessionStates()).size());
  }

  @Test
  public void installsThroughAStoreInAnotherProcess() {
    // This Binder attaches no local interface and only forwards transactions to store. Requests
    // and replies therefore travel as Parcel data instead of as direct calls.
    Binder remote = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return store.transact(code, data, reply, flags);
      }
    };
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(ServiceConnector.ACTION).setPackage("com.android.vending"), new ComponentName("com.android.vending", "SplitInstallService"), remote);
    int sessionId = await(manager.startInstall(InstallRequest.newBuilder().addModule("feature").build()));
    assertEquals(Arrays.asList(1, 2, 3, 4, 5), statuses);
    assertEquals(sessionId, await(manager.getSessionStates()).get(0).getSessionId());
    await(manager.requestLanguageInstall(Collections.singletonList(Locale.FRENCH)));
    assertTrue(store.installed(app.getPackageName()).containsAll(Arrays.asList("feature", "lang:fr")));
    assertEquals(-3, errorCode(manager.cancelInstall(sessionId)));
  }

  @Test
  public void cancelsAPendingSession() {
    // getSessionStates is awaited first so posted work is done. startInstall's id is then read
    // without idling, leaving the session pending for cancelInstall.
    await(manager.getSessionStates());
    int sessionId = manager.startInstall(InstallRequest.newBuilder().addModule("feature").build()).getResult();
    await(manager.cancelInstall(sessionId));
    assertEquals(Arrays.asList(1, 9, 7), statuses);
    assertFalse(store.installed(app.getPackageName()).contains("feature"));
    assertEquals(-3, errorCode(manager.cancelInstall(sessionId)));
    assertEquals(-4, errorCode(manager.getSessionState(sessionId + 1)));
  }

  @Test
  public void asksTheUserToConfirmLargeDownloads() throws Exception {
    SessionState[] last = new SessionState[1];
    // A second listener keeps the latest state, because startConfirmationDialog needs the state
    // that asked for confirmation.
    manager.registerListener(state -> last[0] = state);
    await(manager.startInstall(InstallRequest.newBuilder().addModule("large").build()));
    assertEquals(Collections.singletonList(8), statuses);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The dialog starts an activity for result with the caller's request code, which is 3 here.
    assertTrue(manager.startConfirmationDialog(last[0], activity, 3));
    assertEquals(3, shadowOf(activity).getNextStartedActivityForResult().requestCode);
  }

  @Test
  public void readsInstalledSplitsAndDoesNotReinstallThem() {
    // Split names starting with config. are not modules. config.fr counts as language fr, while
    // config.xxhdpi and config.arm64_v8a count as neither a module nor a language.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).splitNames = new String[] {"feature", "config.fr", "config.xxhdpi", "config.arm64_v8a"};
    assertEquals(Collections.singleton("feature"), manager.getInstalledModules());
    assertEquals(Collections.singleton("fr"), manager.getInstalledLanguages());
    // Asking for an already installed module returns session id 0 with a single status 5, and the
    // store installs nothing.
    assertEquals(0, (int) await(manager.startInstall(InstallRequest.newBuilder().addModule("feature").build())));
    assertEquals(Collections.singletonList(5), statuses);
    assertTrue(store.installed(app.getPackageName()).isEmpty());

    // A deferred install leaves the installed module as it is; a deferred uninstall makes the next install go to the store.
    await(manager.deferredInstall(Collections.singletonList("feature")));
    assertEquals(0, (int) await(manager.startInstall(InstallRequest.newBuilder().addModule("feature").build())));
    await(manager.deferredUninstall(Collections.singletonList("feature")));
    await(manager.startInstall(InstallRequest.newBuilder().addModule("feature").build()));
    // The 5 comes from the first start and the second 5 from the start after the deferred install.
    // The full 1 to 5 is the store session after the deferred uninstall.
    assertEquals(Arrays.asList(5, 5, 1, 2, 3, 4, 5), statuses);
  }

  @Test
  public void rejectsUnknownModules() {
    // An unknown module fails with -2 for both an immediate and a deferred install, and no status
    // update is sent.
    assertEquals(-2, errorCode(manager.startInstall(InstallRequest.newBuilder().addModule("missing").build())));
    assertEquals(-2, errorCode(manager.deferredInstall(Collections.singletonList("missing"))));
    assertTrue(statuses.isEmpty());
  }

  @Test
  public void defersModulesAndLanguages() {
    // Deferred module installs and language installs both reach the store, and their uninstall
    // counterparts remove both entries again.
    await(manager.deferredInstall(Collections.singletonList("other")));
    await(manager.requestLanguageInstall(Collections.singletonList(Locale.FRENCH)));
    assertTrue(store.installed(app.getPackageName()).containsAll(Arrays.asList("other", "lang:fr")));
    await(manager.deferredUninstall(Collections.singletonList("other")));
    await(manager.requestLanguageUninstall(Collections.singletonList(Locale.FRENCH)));
    assertTrue(store.installed(app.getPackageName()).isEmpty());
  }
}
