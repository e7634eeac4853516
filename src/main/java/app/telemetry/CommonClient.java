package app.telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CommonClient extends clients.ServiceClient {
    public CommonClient(Context context, Looper looper, clients.ClientConfig config, apis.ApiClient.ConnectionListener connectionListener, apis.ApiClient.FailureListener failureListener) {
        super(context, looper, 39, config, connectionListener, failureListener);
    }

    @Override
    protected final IInterface createInterface(IBinder binder) {
        CommonServiceProxy service = null;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.ICommonService");
            service = localInterface instanceof CommonServiceProxy ? (CommonServiceProxy) localInterface : new CommonServiceProxy(binder);
        }
        return service;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.ICommonService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.service.START";
    }
}
