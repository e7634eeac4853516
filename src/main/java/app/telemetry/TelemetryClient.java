/*
 * Connection client for the client-telemetry service, built by ClientTelemetryFactory with the
 * caller's TelemetryOptions. It supplies the base client with the service descriptor, start
 * action, feature list and an extras Bundle. It also turns the bound IBinder into the
 * TelemetryServiceProxy that TelemetryRemoteCall uses to log data.
 */
package app.telemetry;

import annotations.KeepAnnotation;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.internal.ConnectionCallbacks;
import api.internal.ListenerRegistrar;
import app.common.FeatureVersion;
import app.service.BaseClient;
import app.service.ClientSettings;
import app.service.TelemetryOptions;

public final class TelemetryClient extends BaseClient<IInterface> {
    /**
     * This is used only by getExtras, which calls toBundle on it, so it must be non-null.
     */
    private final TelemetryOptions options;

    public TelemetryClient(Context context, Looper looper, ClientSettings config, TelemetryOptions options, ConnectionCallbacks connectionHandler, ListenerRegistrar failureHandler) {
        super(context, looper, 270, config, connectionHandler, failureHandler);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203390000;
    }

    @Override
    @annotations.Nullable
    protected final IInterface createInterface(IBinder binder) {
        TelemetryServiceProxy service = null;
        // A null binder yields a null service, and a local interface of another type is replaced
        // by a new proxy.
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            service = localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface : new TelemetryServiceProxy(binder);
        }
        return service;
    }

    @Override
    protected final boolean isTelemetryRequired() {
        return true;
    }

    @Override
    public final FeatureVersion[] getAvailableFeatures() {
        return support.TelemetryFeatures.API_FEATURES;
    }

    @Override
    @KeepAnnotation
    protected final String getServiceDescriptor() {
        // This is the same string as the queryLocalInterface lookup above, so change both
        // together.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    @KeepAnnotation
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final Bundle getExtras() {
        return this.options.toBundle();
    }
}
