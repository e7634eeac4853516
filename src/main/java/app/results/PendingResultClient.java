package app.results;

import com.google.android.gms.common.api.GoogleApiClient;

/** The client that pending results are tied to; {@code null} ties them to the main looper. */
public abstract class PendingResultClient extends GoogleApiClient {
    /** Told when the client is connected or suspended. */
    public interface ConnectedListener extends api.internal.ConnectionCallbacks {
    }

    /** Told when the client failed to connect. */
    public interface FailureListener extends api.internal.ListenerRegistrar {
    }
}
