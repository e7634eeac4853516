package api.internal;

import android.os.Bundle;

import app.common.ConnectionResult;

/** Receives the connection events of the APIs of one client. */
public interface ClientConnectionHelper {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

    void onResultReported(ConnectionResult result, app.results.Api<?> api, boolean autoManage);
}
