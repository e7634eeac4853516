/*
 * Drives the app-update manager built by AppUpdateInjector against the store object, which is
 * bound for the BIND_UPDATE_SERVICE intent. Each test publishes an update one version above the
 * installed versionCode. The tests then check which update flows an AppUpdateInfo may start, the
 * dialog route through PlayCoreDialogWrapperActivity, and the install-status stream that listeners
 * receive. Answers arrive only when the main looper runs, which await and awaitFailure do before
 * reading a task.
 */
package appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.install.play.InstallException;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import playstore.AppUpdateStandIn;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateManagerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final AppUpdateStandIn store = new AppUpdateStandIn(app);
  private AppUpdateManager manager;
  private int installed;

  @Before
  public void setUp() throws Exception {
    // Binding is redirected before the manager is built, so every request the manager makes
    // reaches store.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending"), new ComponentName("com.android.vending", "AppUpdateService"), store);
    manager = new AppUpdateInjector(new AppUpdateModule(app), new SplitModule()).appUpdateManager();
    // installed is the app's own versionCode. Publishing installed + 1 makes an update available.
    installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
  }

  /**
   * Idles the main looper before reading the result, since the manager's answers are delivered
   * there.
   */
  private <T> T await(Task<T> task) {
    shadowOf(Looper.getMainLooper()).idle();
    return task.getResult();
  }

  @Test
  public void startsOnlyTheFlowTheInfoAllows() throws Exception {
    assertTrue(AppUpdateManagerFactory.create(app) instanceof AppUpdateManagerImpl);
    store.publish(app.getPackageName(), installed + 1, 0);
    AppUpdateInfo info = await(manager.requestAppUpdateInfo());
    // 2 is the availability reported for a newer published version. After completeUpdate it
    // reports 1, as the second test checks.
    assertEquals(2, info.updateAvailability());
    assertEquals(installed + 1, info.availableVersionCode());
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // Type 1 is refused with false, and type 0 starts with request code 7. A second start from the
    // same info is refused, so a fresh info is fetched before the dialog flows.
    assertFalse(manager.startUpdateFlowForResultWithActivity(info, 1, activity, 7));
    assertTrue(manager.startUpdateFlowForResultWithActivity(info, 0, activity, 7));
    assertEquals(7, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    assertFalse("an info starts one flow", manager.startUpdateFlowForResultWithActivity(info, 0, activity, 8));

    info = await(manager.requestAppUpdateInfo());
    Task<Integer> refused = manager.startUpdateFlowWithDialog(info, activity, AppUpdateOptions.forUpdateType(1));
    // The refused dialog flow does not return false. It fails its task with InstallException code
    // -6.
    assertEquals(-6, ((InstallException) refused.getException()).getErrorCode());
    Task<Integer> flow = manager.startUpdateFlowWithDialog(info, activity, AppUpdateOptions.forUpdateType(0));
    Intent dialog = shadowOf(activity).getNextStartedActivity();
    assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());
    // The dialog gets the same PendingIntent the info holds for type 0. Its result_receiver
    // carries the user's answer back.
    assertSame(info.getPendingIntent(AppUpdateOptions.forUpdateType(0)), dialog.getParcelableExtra("confirmation_intent", PendingIntent.class));
    ((android.os.ResultReceiver) dialog.getParcelableExtra("result_receiver")).send(1, null);
    // Result code 1 sent through the receiver completes flow with Activity.RESULT_OK, which is -1.
    assertEquals(Activity.RESULT_OK, (int) await(flow));
  }

  @Test
  public void listenersReceiveInstallStatesUntilUnregistered() {
    store.publish(app.getPackageName(), installed + 1, 0, 1);
    // Nothing has been downloaded yet, so completeUpdate fails with code -7 rather than
    // installing.
    assertEquals("nothing downloaded to install", -7, awaitFailure(manager.completeUpdate()).getErrorCode());
    List<Integer> statuses = new ArrayList<>();
    app.install.play.StateUpdateListener listener = state -> statuses.add(state.installStatus());
    manager.registerListener(listener);
    store.download(app.getPackageName());
    shadowOf(Looper.getMainLooper()).idle();
    await(manager.completeUpdate());
    // The listener sees statuses 11, 3 and 4 in that order across the download and completeUpdate.
    assertEquals(List.of(11, 3, 4), statuses);
    assertEquals(1, await(manager.requestAppUpdateInfo()).updateAvailability());

    manager.unregisterListener(listener);
    store.download(app.getPackageName());
    shadowOf(Looper.getMainLooper()).idle();
    // The second download after unregistering adds nothing, so the list stays at three entries.
    assertEquals(3, statuses.size());
  }

  /**
   * Works like await but returns the failure. The cast throws ClassCastException if the task
   * failed with another exception type.
   */
  private InstallException awaitFailure(Task<?> task) {
    shadowOf(Looper.getMainLooper()).idle();
    return (InstallException) task.getException();
  }
}
