package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

import app.common.ConnectionResult;
import app.common.FeatureVersion;
import app.common.PlayServicesAvailability;
import app.common.PlayServicesUtilBase;

/**
 * The connection side of a service client: binds the client's service through a
 * {@link ServiceConnector}, keeps its state, and reports the outcome to its listeners.
 */
public abstract class ServiceClient<T extends IInterface> {
    /** Told once the user was signed out of the client. */
    public interface ConnectionListener {
        void onSignOutComplete();
    }

    /** Told the outcome of binding the client's service. */
    public interface SignInCallback {
        void onReportServiceBinding(ConnectionResult result);
    }

    /** Told when the client failed to connect. */
    public interface ResultCallback {
        void onResult(ConnectionResult result);
    }

    /** Hands a binding outcome to the {@link SignInCallback} of the pending connect. */
    final class ResultHolder {
        void setResult(ConnectionResult result) {
            SignInCallback callback = signInCallback;
            if (callback != null) {
                callback.onReportServiceBinding(result);
            }
        }
    }

    // 1 disconnected, 2 binding, 4 connected
    private int state = 1;
    private T service;
    private ComponentName endpoint;
    private SignInCallback signInCallback;
    private ServiceConnection connection;
    final ResultHolder resultHolder = new ResultHolder();
    private final Context context;
    private final Handler handler;
    private final ServiceConnector serviceConnector;
    private final int clientVersion;
    private final ConnectionCallbacksAdapter connectionCallbacks;
    private final ResultCallback resultCallback;
    private final String clientName;
    private final Object lock = new Object();

    protected ServiceClient(Context context, Handler handler, ServiceConnector serviceConnector, PlayServicesAvailability availability,
                        int clientVersion, ConnectionCallbacksAdapter connectionCallbacks, ResultCallback resultCallback) {
        this.context = Preconditions.checkNotNull(context, "Context must not be null");
        this.handler = Preconditions.checkNotNull(handler, "Handler must not be null");
        this.serviceConnector = Preconditions.checkNotNull(serviceConnector, "Supervisor must not be null");
        this.clientVersion = clientVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.resultCallback = resultCallback;
        this.clientName = null;
    }

    protected ServiceClient(Context context, Looper looper, ServiceConnector serviceConnector, PlayServicesAvailability availability,
                        int clientVersion, ConnectionCallbacksAdapter connectionCallbacks, ResultCallback resultCallback, String clientName) {
        this.context = Preconditions.checkNotNull(context, "Context must not be null");
        this.handler = new Handler(Preconditions.checkNotNull(looper, "Looper must not be null"));
        this.serviceConnector = Preconditions.checkNotNull(serviceConnector, "Supervisor must not be null");
        this.clientVersion = clientVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.resultCallback = resultCallback;
        this.clientName = clientName;
    }

    /** Makes the service interface from the bound binder. */
    protected abstract T createInterface(IBinder binder);

    /** The interface descriptor of the bound service. */
    protected abstract String getServiceDescriptor();

    /** Extras handed to the service with the connection. */
    protected Bundle getExtras() {
        return new Bundle();
    }

    /** Whether the client logs its calls to telemetry. */
    protected boolean isTelemetryRequired() {
        return false;
    }

    /** The intent action that binds the service. */
    protected abstract String getStartServiceAction();

    protected abstract Set<Scope> getClientScopes();

    static void setState(ServiceClient client, int state, IInterface service) {
        synchronized (client.lock) {
            client.state = state;
            client.service = service;
            if (state == 1 && client.connection != null) {
                client.serviceConnector.unbindServiceByName(client.getStartServiceAction(), client.connection, client.getClientName());
                client.connection = null;
            }
        }
    }

    /** Suspends the connection for the given cause, so that it may be made again. */
    static void suspendConnection(ServiceClient client, int cause) {
        setState(client, 1, null);
        if (client.connectionCallbacks != null) {
            client.connectionCallbacks.onConnectionSuspended(cause);
        }
    }

    static boolean isRetryable(ServiceClient client) {
        return !TextUtils.isEmpty(client.getServiceDescriptor()) && client.connectionCallbacks != null;
    }

    /** Whether a failed bind is retried instead of reported; off unless a client says so. */
    protected boolean canRetry() {
        return false;
    }

    void notifyListeners(ConnectionResult result) {
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }

    protected final String getClientName() {
        return clientName == null ? context.getClass().getName() : clientName;
    }

    public void connect(SignInCallback callback) {
        this.signInCallback = Preconditions.checkNotNull(callback, "Connection progress callbacks cannot be null.");
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                endpoint = name;
                T bound = createInterface(binder);
                if (bound != null) {
                    setState(ServiceClient.this, 4, bound);
                }
                post(new ConnectTask(ServiceClient.this, bound == null ? 8 : 0, null));
                if (bound != null && connectionCallbacks != null) {
                    connectionCallbacks.onConnected(null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (isConnected()) {
                    suspendConnection(ServiceClient.this, 1);
                }
            }
        };
        synchronized (lock) {
            state = 2;
            connection = conn;
        }
        if (!serviceConnector.bindServiceByName(getStartServiceAction(), conn, getClientName())) {
            // The service is missing: fail over to the listeners with SERVICE_MISSING.
            post(new ConnectTask(this, 1, null));
        }
    }

    private void post(ResultBase task) {
        handler.post(task::deliver);
    }

    public void disconnect() {
        setState(this, 1, null);
    }

    public boolean isConnected() {
        synchronized (lock) {
            return state == 4;
        }
    }

    public boolean isConnecting() {
        synchronized (lock) {
            return state == 2;
        }
    }

    /** The connected service; fails while not connected. */
    public final T getService() {
        synchronized (lock) {
            Preconditions.checkState(state == 4, "Not connected. Call connect() and wait for onConnected() to be called.");
            return service;
        }
    }

    public int getMinApkVersion() {
        return PlayServicesUtilBase.GOOGLE_PLAY_SERVICES_VERSION;
    }

    public FeatureVersion[] getRequiredFeatures() {
        return new FeatureVersion[0];
    }

    public Intent getSignInIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    public boolean providesSignIn() {
        return false;
    }

    public boolean requiresGooglePlayServices() {
        return true;
    }

    public boolean requiresAccount() {
        return false;
    }

    public boolean isSignInRequired() {
        return false;
    }

    public boolean isAvailable() {
        return isConnected();
    }

    /** Signs the user out: ends the connection, then tells the listener. */
    public void setConnectionListener(ConnectionListener listener) {
        disconnect();
        listener.onSignOutComplete();
    }

    public String getEndpointPackageName() {
        synchronized (lock) {
            return state == 4 && endpoint != null ? endpoint.getPackageName() : null;
        }
    }

    public String getTargetPackageName() {
        return "com.google.android.gms";
    }

    /** The service is bound directly, so there is no broker to ask for it again. */
    public void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    public IBinder getServiceBrokerBinder() {
        return null;
    }

    public void notifyError(String message) {
        disconnect();
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        synchronized (lock) {
            writer.append(prefix).append("mConnectState=").println(state);
            writer.append(prefix).append("mService=").println(service == null ? "null" : getServiceDescriptor());
        }
    }

    protected final Context getContext() {
        return context;
    }
}
