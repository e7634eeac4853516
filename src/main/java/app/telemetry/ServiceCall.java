package app.telemetry;

import android.os.RemoteException;

final class ServiceCall extends StatusCall {
    ServiceCall(ApiExecutor executor, apis.ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    protected final void itKZ_O62Sn2(apis.ApiDefinition.BoundClient boundClient) throws RemoteException {
        ((CommonServiceProxy) ((CommonClient) boundClient).getService()).invoke(new StatusCallback(this));
    }
}
