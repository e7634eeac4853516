/*
 * Call that ApiExecutor queues against the common service.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class ServiceCall extends StatusCall {
    ServiceCall(ApiExecutor executor, GoogleApiClient apiClient) {
        super(apiClient);
    }

    /**
     * Casts the bound client to CommonClient and its service to CommonServiceProxy, then passes a
     * StatusCallback wrapping this call so the reported code becomes this call's result.
     */
    @Override
    protected final void doExecute(Api.AnyClient boundClient) throws RemoteException {
        ((CommonServiceProxy) ((CommonClient) boundClient).getService()).invoke(new StatusCallback(this));
    }
}
