/*
 * Builds a ClientConnectionManager over API clients made as dynamic proxies and checks how it
 * moves between connecting, idle and disconnected states. Each proxy's connect only stores the
 * given SignInCallback in pending, so a test finishes the connection itself by calling
 * onReportServiceBinding. The listener records "connected", a ConnectionResult or a suspension
 * cause into events, and the tests compare that list in order.
 */
package com.google.android.gms.common.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.common.ConnectionResult;
import app.common.PlayServicesAvailability;
import app.results.Api;
import app.results.Result;
import app.service.ServiceClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClientConnectionManagerTest {
    private final List<Object> events = new ArrayList<>();
    /**
     * clients and apis are filled by addApi and passed to each manager built afterwards. The
     * second test clears apis but not clients before building a new manager.
     */
    private final Map<Api.ClientKeyBase<?>, Api.Client> clients = new HashMap<>();
    private final Map<Api<?>, Boolean> apis = new HashMap<>();
    private final List<ServiceClient.SignInCallback> pending = new ArrayList<>();
    /**
     * Read by every proxy's isAvailable. It stays false until a test sets it.
     */
    private boolean connected;

    private Api<?> addApi(boolean needsPlayServices) {
        Api.ClientKey<Api.Client> key = new Api.ClientKey<>();
        Api<Api.ApiOptions.NoOptions> api = new Api<>("test", new Api.ClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() { }, key);
        // The client is a java.lang.reflect.Proxy, so only the three named cases have behaviour.
        // Any other boolean method answers false and every other method answers null.
        clients.put(key, (Api.Client) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Api.Client.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "connect": pending.add((ServiceClient.SignInCallback) args[0]); return null;
                case "isAvailable": return connected;
                case "requiresGooglePlayServices": return needsPlayServices;
                default: return method.getReturnType() == boolean.class ? false : null;
            }
        }));
        // false is the per-API value handed to the manager in the apis map.
        apis.put(api, false);
        return api;
    }

    private ClientConnectionManager manager() {
        api.internal.ConnectionListener listener = new api.internal.ConnectionListener() {
            @Override public void onConnected(Bundle bundle) { events.add("connected"); }
            @Override public void onConnectionFailed(ConnectionResult result) { events.add(result); }
            @Override public void onConnectionSuspended(int cause, boolean flag) { events.add(cause); }
        };
        // The same clients map is passed twice, once wrapped in a ClientHub and once directly.
        return new ClientConnectionManager(RuntimeEnvironment.getApplication(), new ClientHub(clients), new ReentrantLock(), Looper.getMainLooper(),
                PlayServicesAvailability.getInstance(), clients, null, apis, null, new ArrayList<>(), listener);
    }

    @Test
    public void heldCallRunsOnceEveryClientConnected() {
        Api<?> api = addApi(false);
        ClientConnectionManager manager = manager();
        // The request targets the API's client key. run sets a success Status as its result, and
        // createFailedResult wraps the given status when the call has to fail.
        ApiCall.Request<Result, Api.Options> call = new ApiCall.Request<Result, Api.Options>((Api.ClientKeyBase) api.getClientKey()) {
            @Override protected void run(Api.Options client) { setResult(() -> Status.RESULT_SUCCESS); }
            @Override protected Result createFailedResult(Status status) { return () -> status; }
        };
        // The request is enqueued before connect, so it is held until the client reports its
        // binding.
        manager.enqueueRequest(call);
        manager.connect();
        assertTrue(manager.isConnecting());
        // Set before the binding is reported, so isAvailable already answers true when the manager
        // reacts to it.
        connected = true;
        // Completes the only pending connect with SUCCESS. The manager then goes idle, reports
        // connected once and runs the held call.
        pending.get(0).onReportServiceBinding(ConnectionResult.SUCCESS);
        assertTrue(manager.state instanceof IdleState);
        assertFalse(manager.isDisconnected());
        assertEquals(List.of("connected"), events);
        assertTrue(call.getResult().getStatus().isSuccess());
        assertSame(ConnectionResult.SUCCESS, manager.getConnectionResult(api));
    }

    @Test
    public void failedClientOrMissingServicesFailTheConnection() {
        Api<?> api = addApi(false);
        ClientConnectionManager manager = manager();
        manager.connect();
        // A failure with error code 8 from the only client moves the manager to DisconnectedState.
        // It reaches the listener as the same object.
        ConnectionResult failure = new ConnectionResult(8, null);
        pending.get(0).onReportServiceBinding(failure);
        assertTrue(manager.state instanceof DisconnectedState && manager.isDisconnected());
        assertEquals(List.of(failure), events);
        assertSame(failure, manager.getConnectionResult(api));

        events.clear();
        apis.clear();
        // This API's client requires Play services, and PlayServicesAvailability reports code 1
        // here. So connect fails at once with a resolution and never calls the client's connect.
        // pending keeps only the callback from the first connect.
        addApi(true);
        manager = manager();
        manager.connect();
        ConnectionResult missing = (ConnectionResult) events.get(0);
        assertEquals(1, missing.getErrorCode());
        assertNotNull(missing.getResolution());
        assertTrue(pending.size() == 1 && !manager.isConnecting());
    }

    @Test
    public void clientWithoutApisConnectsAtOnce() {
        // With no APIs registered there is nothing to wait for, so connect reports connected right
        // away.
        manager().connect();
        assertEquals(List.of("connected"), events);
    }
}
