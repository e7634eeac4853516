package app.service;

import android.os.Bundle;

import app.annotations.Annotations;
import app.common.ConnectionResults;

public final class ConnectTask extends BaseResultCallback {

    final Callbacks client2;



    @Annotations.KeepConstructor
    public ConnectTask(Callbacks callbacks, int statusCode, Bundle extra) {
        super(callbacks, statusCode, null);
        this.client2 = callbacks;
    }

    @Override
    protected final void deliverResult(ConnectionResults.Result result) {
        if (this.client2.canRetry() && Callbacks.isRetryable(this.client2)) {
            Callbacks.setState(this.client2, 16);
        } else {
            this.client2.resultHolder.setResult(result);
            this.client2.notifyListeners(result);
        }

    }

    @Override
    protected final boolean shouldIgnoreResult() {
        this.client2.resultHolder.setResult(ConnectionResults.Result.CANCELED);
        return true;
    }
}
