/*
 * Runs one connection attempt for the manager and uses the manager's clients, result map, hub and
 * listener. begin runs first: it clears earlier results and sets the count, then fails or finishes
 * at once, or starts every client. Each client's report returns through the manager to
 * onResultReported. Calls made meanwhile are held in the hub, while direct execution throws.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.locks.Lock;

import app.common.ConnectionResult;
import app.common.PlayServicesAvailability;
import app.results.Api;
import app.results.Result;
import app.service.ClientSettings;
import app.signin.SignInClient;
import app.signin.SignInMode;

/**
 * The clients are connecting. Each reports its outcome; once all have, the connection goes idle,
 * or fails with the first failure of an API that is not optional. If Play services is needed but
 * unusable, the connection fails at once with its availability code.
 */
final class ConnectingState implements ConnectionState {
    private final ClientConnectionManager manager;
    private final Map<Api<?>, Boolean> apis;
    private final PlayServicesAvailability availability;
    private final Context context;
    /**
     * Clients still to report: set to the API count in begin and lowered once per report.
     */
    private int remaining;
    /**
     * The first failure of a required API. Later failures are recorded in the result map but never
     * replace it.
     */
    private ConnectionResult failure;

    ConnectingState(ClientConnectionManager manager, ClientSettings settings, Map<Api<?>, Boolean> apis, PlayServicesAvailability availability,
                    Api.ClientBuilder<? extends SignInClient, SignInMode> signInBuilder, Lock lock, Context context) {
        this.manager = manager;
        this.apis = apis;
        this.availability = availability;
        this.context = context;
    }

    @Override
    public void begin() {
        manager.connectionResults.clear();
        remaining = apis.size();
        for (Api<?> api : apis.keySet()) {
            // The availability check runs before any client connects, so an unusable service fails
            // the attempt without starting a single client.
            if (manager.clients.get(api.getClientKey()).requiresGooglePlayServices()) {
                int code = availability.getAvailabilityCode(context);
                if (code != 0) {
                    fail(new ConnectionResult(code, availability.getErrorPendingIntent(context, code, 0)));
                    return;
                }
            }
        }
        // With no APIs, no report will ever arrive, so the connection goes idle and announces
        // itself here.
        if (remaining == 0) {
            manager.enterIdleState();
            manager.connectionListener.onConnected(null);
            return;
        }
        for (Map.Entry<Api<?>, Boolean> entry : apis.entrySet()) {
            Api<?> api = entry.getKey();
            boolean optional = entry.getValue();
            // Each report carries its API and optional flag, so onResultReported can tell whether
            // a failure ends the attempt.
            manager.clients.get(api.getClientKey()).connect(result -> manager.onResultReported(result, api, optional));
        }
    }

    @Override
    public <A extends Api.Options, T extends ApiCall.Request<? extends Result, A>> T enqueue(T request) {
        manager.clientHub.held.add(request);
        return request;
    }

    @Override
    public <A extends Api.Options, R extends Result, T extends ApiCall.Request<R, A>> T execute(T request) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public boolean tryComplete() {
        manager.enterFailedState(null);
        return true;
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
        manager.enterFailedState(new ConnectionResult(8, null));
    }

    @Override
    public void onResultReported(ConnectionResult result, Api<?> api, boolean optional) {
        if (!result.isSuccess()) {
            manager.connectionResults.put(api.getClientKey(), result);
            if (!optional && failure == null) {
                failure = result;
            }
        }
        // Example: with three APIs, the optional one fails and two required ones succeed.
        // remaining goes 2, 1, 0 and failure stays null, so the connection goes idle while the
        // optional failure stays in the result map.
        if (--remaining > 0) {
            return;
        }
        if (failure != null) {
            fail(failure);
        } else {
            manager.enterIdleState();
            manager.connectionListener.onConnected(null);
        }
    }

    @Override
    public void connect() {
    }

    private void fail(ConnectionResult result) {
        manager.enterFailedState(result);
        manager.connectionListener.onConnectionFailed(result);
    }
}
