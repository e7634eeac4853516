/*
 * Connection state used once clients are connected: requests are queued on the hub and run
 * directly on their client. tryComplete either fails the manager back to disconnected at once or,
 * when pending listeners exist, sets pending and notifies them; resume or connect later clears the
 * flag.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import app.annotations.Nullable;
import app.service.Preconditions;

import java.util.Set;

/**
 * State used once the clients are connected.
 */
public final class IdleState implements ConnectionState {
    final ClientConnectionManager manager;
    /**
     * True from notifying listeners until resume or connect; while set, tryComplete returns false
     * without acting.
     */
    private boolean pending = false;

    public IdleState(ClientConnectionManager manager) {
        this.manager = manager;
    }

    /**
     * Enqueues request.
     */
    @Override
    public final <A extends app.results.Api.Options, T extends ApiCall.Request<? extends app.results.Result, A>> T enqueue(T t) {
        try {
            manager.clientHub.requestQueue.add(t);
            app.results.Api.Client apiClient = manager.clientHub.clients.get(t.getClientKey());
            Preconditions.checkNotNull(apiClient, "Appropriate Api was not requested.");
            // Runs the request when the client is available or no result is recorded; an
            // unavailable client with a recorded result fails it with status 17.
            if (apiClient.isAvailable() || !manager.connectionResults.containsKey(t.getClientKey())) {
                t.execute(apiClient);
            } else {
                t.setFailedResult(new Status(17));
            }
        } catch (DeadObjectException e) {
            manager.postCallback(new ConnectionSuspendedTask(this, this));
        }
        return t;
    }

    /**
     * Executes request.
     */
    @Override
    public final <A extends app.results.Api.Options, R extends app.results.Result, T extends ApiCall.Request<R, A>> T execute(T t) {
        enqueue(t);
        return t;
    }

    /**
     * Completes current state.
     */
    @Override
    public final boolean tryComplete() {
        if (pending) {
            return false;
        }
        Set<PendingCallback> set = manager.clientHub.pendingListeners;
        // With no listeners, enterFailedState(null) moves to DisconnectedState, and returning true
        // lets the caller clear stored results.
        if (set == null || set.isEmpty()) {
            manager.enterFailedState(null);
            return true;
        }
        pending = true;
        for (PendingCallback pendingCallback : set) {
            pendingCallback.onIdle();
        }
        return false;
    }

    /**
     * Resumes operation.
     */
    final void resume() {
        if (pending) {
            pending = false;
            // Queued requests are flushed before completion is retried.
            manager.clientHub.requestQueue.flush();
            tryComplete();
        }
    }

    /**
     * Connects.
     */
    @Override
    public final void connect() {
        if (pending) {
            pending = false;
            // connect only acts on a pending completion, handing the work off to a posted
            // ConnectTask.
            manager.postCallback(new ConnectTask(this, this));
        }
    }

    /**
     * Performs connection resolve result callback.
     */
    @Override
    public final void onResultReported(app.common.ConnectionResult result, app.results.Api<?> api, boolean optional) {
    }

    /**
     * Performs connection callback.
     */
    @Override
    public final void onConnected(@Nullable Bundle bundle) {
    }

    /**
     * Performs connection suspended callback.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        // The manager is failed before the listener hears of the suspension, with pending saying
        // whether a completion was in progress.
        manager.enterFailedState(null);
        manager.connectionListener.onConnectionSuspended(cause, pending);
    }

    /**
     * Begins this state.
     */
    @Override
    public final void begin() {
    }
}
