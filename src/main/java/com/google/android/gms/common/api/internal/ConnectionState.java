package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import app.annotations.Nullable;

/**
 * Describes a connection state.
 */
public interface ConnectionState {

    /**
     * Begins this state.
     */
    void begin();

    /**
     * Enqueues request.
     */
    <A extends app.results.Api.Options, T extends ApiCall.Request<? extends app.results.Result, A>> T enqueue(T request);

    /**
     * Executes request.
     */
    <A extends app.results.Api.Options, R extends app.results.Result, T extends ApiCall.Request<R, A>> T execute(T request);

    /**
     * Completes current state.
     */
    boolean tryComplete();

    /**
     * Performs connection callback.
     */
    void onConnected(@Nullable Bundle bundle);

    /**
     * Performs connection suspended callback.
     */
    void onConnectionSuspended(int cause);

    /**
     * Performs connection resolve result callback.
     */
    void onResultReported(app.common.ConnectionResult connectionResult, app.results.Api<?> api, boolean optional);

    /**
     * Connecting.
     */
    void connect();
}
