/*
 * Robolectric test of the in-app review manager, run against a ReviewStandIn service that is bound
 * through the shadow application. Requesting a flow yields a PendingIntent once the main looper
 * has run. Launching that flow starts a wrapper activity, and the launch task completes only when
 * the wrapper's result receiver is called.
 */
package app.playcore.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import playstore.ReviewStandIn;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppReviewManagerTest {
  @Test
  public void requestsAndLaunchesTheReviewFlow() {
    Application app = RuntimeEnvironment.getApplication();
    ReviewStandIn store = new ReviewStandIn(app);
    // The bind intent for the review action in the vending package is routed to the ReviewStandIn
    // binder, so the manager connects to it.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"), new ComponentName("com.android.vending", "InAppReviewService"), store);
    InAppReviewManager manager = new InAppReviewManager(app);

    Task<PendingIntent> request = manager.requestReviewFlow();
    // Idling the main looper lets the bind and the request finish before the result is read.
    shadowOf(Looper.getMainLooper()).idle();
    PendingIntent flow = request.getResult();
    assertEquals(1, store.requests(app.getPackageName()));
    // The flow's saved intent carries the calling package under package.name.
    assertEquals(app.getPackageName(), shadowOf(flow).getSavedIntent().getStringExtra("package.name"));

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Task<Void> launch = manager.launchReviewFlow(activity, flow);
    Intent wrapper = shadowOf(activity).getNextStartedActivity();
    // The started wrapper carries the flow as confirmation_intent and a ResultReceiver as
    // result_receiver.
    assertEquals(flow, wrapper.getParcelableExtra("confirmation_intent", PendingIntent.class));
    assertFalse(launch.isComplete());
    // The launch stays incomplete until the receiver is sent a result; sending code 2 and idling
    // is expected to complete it successfully.
    wrapper.getParcelableExtra("result_receiver", ResultReceiver.class).send(2, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(launch.isSuccessful());
  }
}
