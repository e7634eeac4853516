/*
 * Connection client for the common service, created by CommonClientFactory and reached by
 * ServiceCall through getService. createServiceInterface turns the bound IBinder into a
 * CommonServiceProxy, and uses a same-process object when one is registered under the descriptor.
 */
package app.telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class CommonClient extends GmsClient<IInterface> {
    public CommonClient(Context context, Looper looper, ClientSettings config, GoogleApiClient.ConnectionCallbacks connectionListener, GoogleApiClient.OnConnectionFailedListener failureListener) {
        super(context, looper, 39, config, connectionListener, failureListener);
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        CommonServiceProxy service = null;
        // A null binder yields a null service.
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.ICommonService");
            // A local interface of any other type is ignored, and the binder is wrapped in a new
            // proxy instead.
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
