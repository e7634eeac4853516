/*
 * Forwards connection and suspension events unchanged to the wrapped ConnectionCallbacks.
 */
package app.service;

import android.os.Bundle;

import api.internal.ConnectionCallbacks;

/** Hands a client's connection events to the caller's {@link ConnectionCallbacks}. */
final class ConnectionCallbacksAdapter {
    /**
     * Must not be null, because each event dereferences it.
     */
    private final ConnectionCallbacks callbacks;

    ConnectionCallbacksAdapter(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    void onConnected(Bundle connectionHint) {
        callbacks.onConnected(connectionHint);
    }

    void onConnectionSuspended(int cause) {
        callbacks.onConnectionSuspended(cause);
    }
}
