/*
 * Base for a callback that turns a stored status code and optional extras into a ConnectionResult.
 * Subclasses supply deliverResult and shouldIgnoreResult. onResult uses the stored code to decide
 * whether to reset the client's state and what to deliver.
 */
package app.service;

import android.app.PendingIntent;
import android.os.Bundle;

import app.annotations.Annotations.Internal;
import app.annotations.Nullable;
import app.common.ConnectionResult;

abstract class BaseResultCallback extends ResultBase {
    final ServiceClient client;
    public final int statusCode;
    @Nullable
    public final Bundle extras;

    @Internal
    protected BaseResultCallback(ServiceClient client, int statusCode, Bundle bundle) {
        super(client, Boolean.TRUE);
        this.client = client;
        this.statusCode = statusCode;
        this.extras = bundle;
    }

    @Override
    protected final void onResult(Object obj) {
        PendingIntent pendingIntent = null;
        ConnectionResult result;
        // With code 0, nothing is delivered and the state is left alone when shouldIgnoreResult
        // returns true. Otherwise the result is reported as ConnectionResult code 8 with no
        // intent.
        if (this.statusCode == 0) {
            if (!shouldIgnoreResult()) {
                ServiceClient.setState(this.client, 1, null);
                result = new ConnectionResult(8, null);
            } else {
                return;
            }
        } else {
            // Any nonzero code resets the client state before delivery. A PendingIntent is read
            // from extras under the key pendingIntent only when extras exist; otherwise it stays
            // null.
            ServiceClient.setState(this.client, 1, null);
            Bundle bundle = this.extras;
            if (bundle != null) {
                pendingIntent = bundle.getParcelable("pendingIntent");
            }
            result = new ConnectionResult(this.statusCode, pendingIntent);
        }
        deliverResult(result);
    }

    /**
     * Cancellation delivers nothing and leaves the client state untouched.
     */
    @Override
    protected final void onCanceled() {
    }

    protected abstract void deliverResult(ConnectionResult result);

    protected abstract boolean shouldIgnoreResult();
}
