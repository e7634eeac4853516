/*
 * Callback contract for connection outcomes: connected with an optional bundle, failed with a
 * result, or suspended with a cause and flag.
 */
package api.internal;

import android.os.Bundle;

import app.annotations.Nullable;
import app.common.ConnectionResult;

public interface ConnectionListener
{
    void onConnected(@Nullable Bundle bundle);

    void onConnectionFailed(ConnectionResult result);

    void onConnectionSuspended(int cause, boolean flag);
};
