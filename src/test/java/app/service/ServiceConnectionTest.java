/*
 * Robolectric tests of a base client's bind-and-connect path, of binder stubs and their proxies,
 * and of a task that starts an activity for a result. connect builds a client for the test action,
 * records connection callbacks and the binding result in events, and idles the main looper so
 * binding settles before the test reads events. remote wraps a stub in a binder with no local
 * interface, so asInterface builds a proxy and every call crosses a Parcel.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.internal.ConnectionCallbacks;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceConnectionTest {
  private static final String ACTION = "com.google.android.gms.test.service.START";
  private final List<String> events = new ArrayList<>();

  /**
   * Each call creates a new client whose callbacks append to the shared events: connected,
   * suspended with a cause, or failed with an error code.
   */
  private BaseClient<IInterface> connect(Application app) {
    BaseClient<IInterface> client = new BaseClient<IInterface>(app, Looper.getMainLooper(), 1, ClientSettings.createDefault(app),
        new ConnectionCallbacks() {
          @Override public void onConnected(Bundle hint) { events.add("connected"); }
          @Override public void onConnectionSuspended(int cause) { events.add("suspended " + cause); }
        }, result -> events.add("failed " + result.getErrorCode())) {
      @Override protected IInterface createInterface(IBinder binder) { return () -> binder; }
      @Override protected String getServiceDescriptor() { return "test.IService"; }
      @Override protected String getStartServiceAction() { return ACTION; }
    };
    // The listener records the binding result's code, and the expected order puts connected before
    // binding 0.
    client.connect(result -> events.add("binding " + result.getErrorCode()));
    shadowOf(Looper.getMainLooper()).idle();
    return client;
  }

  @Test
  public void connectsToTheBoundServiceAndFailsOverWhenItIsMissing() {
    Application app = RuntimeEnvironment.getApplication();
    // The start action in the com.google.android.gms package is routed to a plain Binder, so
    // binding succeeds.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(ACTION).setPackage("com.google.android.gms"), new ComponentName("com.google.android.gms", "TestService"), new Binder());
    BaseClient<IInterface> client = connect(app);
    assertEquals(List.of("connected", "binding 0"), events);
    assertTrue(client.isConnected());

    client.disconnect();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    // After the action is declared unbindable, the next client is expected to report binding 1 and
    // then failed 1, and to stay disconnected.
    shadowOf(app).declareActionUnbindable(ACTION);
    events.clear();
    client = connect(app);
    assertEquals(List.of("binding 1", "failed 1"), events);
    assertFalse(client.isConnected());
  }

  @Test
  public void proxiesReachTheMethodsTheyName() throws Exception {
    CertDataStub certData = new CertDataStub() {
      @Override public int getVersion() { events.add("getVersion"); return 7; }
      @Override public app.ralredex.ObjectWrapper getCertificate() { events.add("getCertificate"); return null; }
    };
    CancelToken.CancelTokenStub token = new CancelToken.CancelTokenStub() {
      @Override public void cancel() { events.add("cancel"); }
    };
    // The outer binder has no local interface, so asInterface returns a proxy whose calls are
    // marshalled through onTransact to the stub.
    CertDataInterface certProxy = CertDataStub.asInterface(remote(certData));
    assertEquals(7, certProxy.getVersion());
    assertEquals(null, certProxy.getCertificate());
    CancelToken.CancelTokenStub.asInterface(remote(token)).cancel();
    // The events show that each proxied call reached the stub method of the same name, in order.
    assertEquals(List.of("getVersion", "getCertificate", "cancel"), events);
  }

  @Test
  public void startActivityTaskStartsWithItsRequestCode() {
    // The host proxy records the invoked method's name and its second argument.
    api.internal.LifecycleHost host = (api.internal.LifecycleHost) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {api.internal.LifecycleHost.class}, (proxy, method, args) -> events.add(method.getName() + " " + args[1]));
    // run is expected to call startActivityForResult on the host with request code 7 as its second
    // argument.
    new StartActivityTask(new Intent(ACTION), host, 7).run();
    assertEquals(List.of("startActivityForResult 7"), events);
  }

  /** A binder of another process: no local interface, calls handed to the stub. */
  private static IBinder remote(Binder stub) {
    // No interface is attached to this outer binder, so queryLocalInterface returns null; each
    // transaction is passed to the stub's transact, which dispatches it to the stub's own
    // onTransact.
    return new Binder() {
      @Override protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
        return stub.transact(code, data, reply, flags);
      }
    };
  }
}
