/*
 * Binds an object as the service that answers the telemetry START intent and sends one
 * TelemetryData through the default client. It then checks that exactly one record reaches that
 * object, with config version 3 and one method invocation.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import gms.TelemetryStandIn;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.service.ClientFactory;
import app.service.MethodInvocation;
import app.service.TelemetryData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelemetryLoggingTest {
  @Test
  public void aLoggedMethodInvocationReachesTheTelemetryService() {
    Application app = RuntimeEnvironment.getApplication();
    TelemetryStandIn service = new TelemetryStandIn();
    // Robolectric hands this service object back for any bindService with this intent, so the
    // client's bind reaches it in-process.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms"), new ComponentName("com.google.android.gms", "ClientTelemetryService"), service);

    MethodInvocation call = new MethodInvocation(42, 0, 0, 100L, 150L, "module", "entry", 7);
    Task<Void> sent = ClientFactory.createDefault(app).sendTelemetry(new TelemetryData(3, Collections.singletonList(call)));
    // The bind and the send finish only once queued main-thread work runs. Without idling here,
    // isSuccessful would be checked too early.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(sent.isSuccessful());
    // logged() holds what the bound object received. One entry means the data was sent once, not
    // repeated.
    assertEquals(1, service.logged().size());
    assertEquals(3, service.logged().get(0).getTelemetryConfigVersion());
    assertEquals(1, service.logged().get(0).getMethodInvocations().size());
  }
}
