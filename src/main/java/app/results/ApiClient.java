package app.results;

import app.common.ConnectionResult;

/** Listeners of a client of several APIs. */
public abstract class ApiClient {
    /** Told when the client is connected or suspended. */
    public interface ConnectionCallbacks extends api.internal.ConnectionCallbacks {
    }

    /** Told when the client failed to connect. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
