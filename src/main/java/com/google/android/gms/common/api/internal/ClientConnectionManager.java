/*
 * Drives the connection of a group of API clients through a replaceable state object that starts
 * as DisconnectedState and moves to ConnectingState, IdleState or back to DisconnectedState.
 * Requests and connect calls are forwarded to the current state, while client callbacks take the
 * shared lock before reaching it. Each enter method swaps the state, calls begin on it and signals
 * stateChanged, which is what wakes the blocking await methods. Work that must run later is posted
 * as messages to a StateHandler on the given looper.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import javax.annotation.concurrent.GuardedBy;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.service.ClientSettings;
import app.service.Preconditions;

public final class ClientConnectionManager implements StateManager, api.internal.ClientConnectionHelper {
    /**
     * Per-client connection outcomes: getConnectionResult reads them, IdleState.enqueue fails
     * requests whose client is unavailable and has an entry here, and clearCompletedResults
     * empties the map.
     */
    final Map<app.results.Api.ClientKeyBase<?>, app.common.ConnectionResult> connectionResults = new HashMap<>();
    /**
     * Volatile so isConnecting and isDisconnected, which read it without the lock, see the latest
     * transition.
     */
    @NotOnlyInitialized
    volatile ConnectionState state;
    /**
     * The dispatch handler.
     */
    private final StateHandler handler;
    int unresolvedCount;
    /**
     * Shared with the caller; it guards state changes and also creates stateChanged, so waiting on
     * that condition requires holding this lock.
     */
    final Lock lock;
    /**
     * Connection result of failed case.
     */
    @Nullable
    private app.common.ConnectionResult connectionFailure = null;
    private final app.common.PlayServicesAvailability availability;
    final Map<app.results.Api.ClientKeyBase<?>, app.results.Api.Client> clients;
    @Nullable
    final ClientSettings clientSettings;
    final Map<app.results.Api<?>, Boolean> optionalApis;
    @Nullable
    final app.results.Api.ClientBuilder<? extends app.signin.SignInClient, app.signin.SignInMode> clientBuilder;
    /**
     * The Android context.
     */
    private final Context context;
    final ClientHub clientHub;
    final api.internal.ConnectionListener connectionListener;
    /**
     * Signalled whenever the state changes.
     */
    private final Condition stateChanged;

    /**
     * Registers itself as the helper of every forwarder and starts in DisconnectedState; unlike
     * later transitions, begin is not called on this first state.
     */
    public ClientConnectionManager(Context context, ClientHub hub, Lock lock, Looper looper, app.common.PlayServicesAvailability playServicesAvailability, Map<app.results.Api.ClientKeyBase<?>, app.results.Api.Client> clients, @Nullable ClientSettings clientSettings, Map<app.results.Api<?>, Boolean> optionalApis, @Nullable app.results.Api.ClientBuilder<? extends app.signin.SignInClient, app.signin.SignInMode> builder, ArrayList<api.internal.ConnectionCallbackForwarder> forwarders, api.internal.ConnectionListener connectionListener) {
        this.context = context;
        this.lock = lock;
        this.availability = playServicesAvailability;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.optionalApis = optionalApis;
        this.clientBuilder = builder;
        this.clientHub = hub;
        this.connectionListener = connectionListener;
        int i = 0;
        int size = forwarders.size();
        while (i < size) {
            forwarders.get(i).setConnectionHelper(this);
            i++;
        }
        this.handler = new StateHandler(this, looper);
        this.stateChanged = lock.newCondition();
        this.state = new DisconnectedState(this);
    }

    /**
     * Stores result so the await methods can return it; when it is null they fall back to a result
     * with code 13.
     */
    final void enterFailedState(@Nullable app.common.ConnectionResult result) {
        this.lock.lock();
        try {
            this.connectionFailure = result;
            this.state = new DisconnectedState(this);
            this.state.begin();
            this.stateChanged.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    @GuardedBy("mLock")
    public final <A extends app.results.Api.Options, T extends ApiCall.Request<? extends app.results.Result, A>> T enqueueRequest(@KeepAnnotation T t) {
        t.prepare();
        return this.state.enqueue(t);
    }

    @Override
    @GuardedBy("mLock")
    public final <A extends app.results.Api.Options, R extends app.results.Result, T extends ApiCall.Request<R, A>> T executeRequest(@KeepAnnotation T t) {
        t.prepare();
        this.state.execute(t);
        // Returns the caller's request itself, ignoring whatever the state returns.
        return t;
    }

    @Override
    @GuardedBy("mLock")
    @Nullable
    public final app.common.ConnectionResult getConnectionResult(@KeepAnnotation app.results.Api<?> api) {
        // Order matters: an unknown client gives null, an available client gives SUCCESS even if a
        // failure was recorded, then a recorded result, else null.
        app.results.Api.ClientKeyBase<?> clientKey = api.getClientKey();
        if (!this.clients.containsKey(clientKey)) {
            return null;
        }
        if (this.clients.get(clientKey).isAvailable()) {
            return app.common.ConnectionResult.SUCCESS;
        }
        if (this.connectionResults.containsKey(clientKey)) {
            return this.connectionResults.get(clientKey);
        }
        return null;
    }

    @Override
    @GuardedBy("mLock")
    public final void clearCompletedResults() {
        // The map is cleared only when the state reports completion, for example IdleState with no
        // pending listeners.
        if (this.state.tryComplete()) {
            this.connectionResults.clear();
        }
    }

    @Override
    @GuardedBy("mLock")
    public final void connect() {
        this.state.connect();
    }

    @Override
    @GuardedBy("mLock")
    public final app.common.ConnectionResult awaitConnectionResult() {
        connect();
        // The loop rechecks the state after every wakeup, since await may return spuriously.
        while (this.state instanceof ConnectingState) {
            try {
                // await releases the lock while blocked and reacquires it before returning; it
                // requires the lock to be held.
                this.stateChanged.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports code 15 instead of throwing.
                Thread.currentThread().interrupt();
                return new app.common.ConnectionResult(15, null);
            }
        }
        if (this.state instanceof IdleState) {
            return app.common.ConnectionResult.SUCCESS;
        }
        if (this.connectionFailure != null) {
            return this.connectionFailure;
        }
        // Reached when the wait ended in a non-idle state with no stored failure, such as after
        // enterFailedState(null).
        return new app.common.ConnectionResult(13, null);
    }

    @Override
    @GuardedBy("mLock")
    public final app.common.ConnectionResult awaitConnectionResultTimed(long timeout, TimeUnit timeUnit) {
        connect();
        // All waiting is counted in nanoseconds; a 2-second timeout becomes 2,000,000,000.
        long nanos = timeUnit.toNanos(timeout);
        while (this.state instanceof ConnectingState) {
            try {
                // Checked before each wait: once the budget is spent, the method tries completion,
                // clearing stored results if it succeeds, and returns code 14.
                if (nanos <= 0) {
                    clearCompletedResults();
                    return new app.common.ConnectionResult(14, null);
                }
                // awaitNanos returns the time left; for example, 100,000,000 ns with a signal
                // after 30 ms leaves about 70,000,000 for the next pass.
                nanos = this.stateChanged.awaitNanos(nanos);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new app.common.ConnectionResult(15, null);
            }
        }
        if (this.state instanceof IdleState) {
            return app.common.ConnectionResult.SUCCESS;
        }
        if (this.connectionFailure != null) {
            return this.connectionFailure;
        }
        return new app.common.ConnectionResult(13, null);
    }

    @Override
    public final void dump(String prefix, @Nullable FileDescriptor fileDescriptor, PrintWriter printWriter, @Nullable String[] args) {
        // String.valueOf turns a null prefix into "null"; client dumps are indented two spaces
        // deeper.
        String innerPrefix = String.valueOf(prefix).concat("  ");
        printWriter.append(prefix).append("mState=").println(this.state);
        for (app.results.Api<?> api : this.optionalApis.keySet()) {
            printWriter.append(prefix).append(api.getName()).println(":");
            // Only the keys of optionalApis are dumped, each through the client registered under
            // its key.
            Preconditions.checkNotNull(this.clients.get(api.getClientKey())).dump(innerPrefix, fileDescriptor, printWriter, args);
        }
    }

    @Override
    public final boolean hasApi(api.internal.Releasable releasable) {
        // Reports false for every releasable.
        return false;
    }

    @Override
    public final boolean isConnecting() {
        return this.state instanceof ConnectingState;
    }

    @Override
    public final boolean isDisconnected() {
        return this.state instanceof DisconnectedState;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        // These callback entry points lock on their own, so their callers need not hold the lock.
        this.lock.lock();
        try {
            this.state.onConnected(bundle);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.lock.lock();
        try {
            this.state.onConnectionSuspended(cause);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onResultReported(@KeepAnnotation app.common.ConnectionResult result, @KeepAnnotation app.results.Api<?> api, boolean optional) {
        this.lock.lock();
        try {
            this.state.onResultReported(result, api, optional);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void resetRequests() {
    }

    @Override
    @GuardedBy("mLock")
    public final void disconnect() {
        // Only IdleState reacts: resume clears a pending completion, flushes queued requests and
        // retries completion; other states ignore disconnect.
        if (this.state instanceof IdleState) {
            ((IdleState) this.state).resume();
        }
    }

    /**
     * Converts to connecting state.
     */
    final void enterConnectingState() {
        this.lock.lock();
        try {
            // The new state receives the settings, optional APIs, availability checker, sign-in
            // builder, lock and context; begin runs under the lock before waiters are woken.
            this.state = new ConnectingState(this, this.clientSettings, this.optionalApis, this.availability, this.clientBuilder, this.lock, this.context);
            this.state.begin();
            this.stateChanged.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Converts to idle state.
     */
    final void enterIdleState() {
        this.lock.lock();
        try {
            // releaseAll on the hub runs before the idle state is installed.
            this.clientHub.releaseAll();
            this.state = new IdleState(this);
            this.state.begin();
            this.stateChanged.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    final void postCallback(CallbackTask runnable) {
        // Message what 1 carries a callback task and what 2 carries a runtime exception; the
        // handler runs them on its looper's thread.
        Message message = this.handler.obtainMessage(1, runnable);
        this.handler.sendMessage(message);
    }

    final void postException(RuntimeException runtimeException) {
        Message message = this.handler.obtainMessage(2, runtimeException);
        this.handler.sendMessage(message);
    }
}
