/*
 * Declares what a connection manager for several APIs offers: queuing or directly running
 * requests, connecting with untimed or timed blocking waits for the result, per-API connection
 * results, and a state dump. Only the contract is shown; behaviour depends on the implementing
 * class.
 */
package com.google.android.gms.common.api.internal;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import app.common.ConnectionResult;
import app.results.Api;

/** Connects the clients of several APIs and runs calls on them. */
public interface StateManager {
    <A extends Api.Options, T extends ApiCall.Request<? extends app.results.Result, A>> T enqueueRequest(T request);

    <A extends Api.Options, R extends app.results.Result, T extends ApiCall.Request<R, A>> T executeRequest(T request);

    ConnectionResult getConnectionResult(Api<?> api);

    void clearCompletedResults();

    void connect();

    ConnectionResult awaitConnectionResult();

    /**
     * The timed form of awaitConnectionResult; the timeout is counted in the given unit.
     */
    ConnectionResult awaitConnectionResultTimed(long timeout, TimeUnit unit);

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    boolean hasApi(api.internal.Releasable releasable);

    boolean isConnecting();

    boolean isDisconnected();

    void resetRequests();

    void disconnect();
}
