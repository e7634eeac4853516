package app.service;

import android.os.Bundle;

import app.annotations.Annotations;
import app.common.ConnectionResult;
import app.common.FeatureVersion;
import app.common.PlayServicesAvailability;

public final class ConnectTask extends BaseResultCallback {

    final ServiceClient client2;



    @Annotations.KeepConstructor
    public ConnectTask(ServiceClient callbacks, int statusCode, Bundle extra) {
        super(callbacks, statusCode, null);
        this.client2 = callbacks;
    }

    @Override
    protected final void deliverResult(ConnectionResult result) {
        if (this.client2.canRetry() && ServiceClient.isRetryable(this.client2)) {
            ServiceClient.setState(this.client2, 16);
        } else {
            this.client2.resultHolder.setResult(result);
            this.client2.notifyListeners(result);
        }

    }

    @Override
    protected final boolean shouldIgnoreResult() {
        this.client2.resultHolder.setResult(ConnectionResult.SUCCESS);
        return true;
    }
}
