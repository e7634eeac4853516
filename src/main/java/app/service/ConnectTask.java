/*
 * Result callback for a ServiceClient connect attempt: it either suspends the connection for
 * another try or records and broadcasts the result.
 */
package app.service;

import android.os.Bundle;

import app.annotations.Annotations;
import app.common.ConnectionResult;
import app.common.FeatureVersion;
import app.common.PlayServicesAvailability;

public final class ConnectTask extends BaseResultCallback {

    final ServiceClient serviceClient;



    @Annotations.KeepConstructor
    public ConnectTask(ServiceClient client, int statusCode, Bundle extra) {
        super(client, statusCode, null);
        this.serviceClient = client;
    }

    @Override
    protected final void deliverResult(ConnectionResult result) {
        // Retries only if the client both allows it and passes the static retry check; otherwise
        // the result is stored in resultHolder and then passed to the listeners.
        if (this.serviceClient.canRetry() && ServiceClient.isRetryable(this.serviceClient)) {
            ServiceClient.suspendConnection(this.serviceClient, 16);
        } else {
            this.serviceClient.resultHolder.setResult(result);
            this.serviceClient.notifyListeners(result);
        }

    }

    @Override
    protected final boolean shouldIgnoreResult() {
        this.serviceClient.resultHolder.setResult(ConnectionResult.SUCCESS);
        return true;
    }
}
