/*
 * Holds the connection's disconnected state. Requests passed to enqueue are parked in the
 * manager's client hub held list, and requests passed to execute are refused with an
 * IllegalStateException. Every connection callback is ignored. Calling connect hands control to
 * the manager's connecting state.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import app.common.ConnectionResult;
import app.results.Api;
import app.results.Result;

/** No client is connected: calls are held until the clients connect. */
final class DisconnectedState implements ConnectionState {
    private final ClientConnectionManager manager;

    DisconnectedState(ClientConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void begin() {
    }

    @Override
    public <A extends Api.Options, T extends ApiCall.Request<? extends Result, A>> T enqueue(T request) {
        // The request goes into the hub's shared held list and is not run here; the same object is
        // returned to the caller.
        manager.clientHub.held.add(request);
        return request;
    }

    @Override
    public <A extends Api.Options, R extends Result, T extends ApiCall.Request<R, A>> T execute(T request) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public boolean tryComplete() {
        // Returns true with no other work, since there is nothing in progress to complete.
        return true;
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onResultReported(ConnectionResult result, Api<?> api, boolean optional) {
    }

    @Override
    public void connect() {
        manager.enterConnectingState();
    }
}
