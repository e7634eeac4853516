/*
 * Relays ApiClient connection callbacks and failures to a ClientConnectionHelper attached through
 * setConnectionHelper. The helper must be attached before any callback arrives, otherwise
 * requireConnectionHelper fails its precondition. Failures also carry this forwarder's api key and
 * autoManage flag, so the helper can tell which API failed and how it was set up.
 */
package api.internal;

import android.os.Bundle;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.common.ConnectionResult;
import app.results.ApiClient;
import app.service.Preconditions;

public final class ConnectionCallbackForwarder implements ApiClient.ConnectionCallbacks, ApiClient.OnConnectionFailedListener
{
    private final boolean autoManage;
    public final app.results.Api<?> apiKey;
    @Nullable
    private ClientConnectionHelper connectionHelper;

    public ConnectionCallbackForwarder(app.results.Api<?> apiKey, boolean autoManage)
    {
        this.apiKey = apiKey;
        this.autoManage = autoManage;
    }

    private final ClientConnectionHelper requireConnectionHelper()
    {
        // The message names the required order: attach the helper first, then connect the client.
        Preconditions.checkNotNull(this.connectionHelper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.connectionHelper;
    }

    @Override
    public final void onConnectionSuspended(int cause)
    {
        requireConnectionHelper().onConnectionSuspended(cause);
    }

    /**
     * Calling this again replaces the helper that later callbacks go to.
     */
    public final void setConnectionHelper(ClientConnectionHelper helper)
    {
        this.connectionHelper = helper;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle)
    {
        requireConnectionHelper().onConnected(bundle);
    }

    @Override
    public final void onConnectionFailed(@KeepAnnotation ConnectionResult result)
    {
        // Unlike the other two callbacks, failures go to onResultReported together with the api
        // and auto-manage flag fixed at construction.
        requireConnectionHelper().onResultReported(result, this.apiKey, this.autoManage);
    }
}
