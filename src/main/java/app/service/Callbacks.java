package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.common.ConnectionResult;
import app.common.PlayServicesAvailability;

/**
 * The connection side of a service client: binds the client's service through a
 * {@link ServiceConnector}, keeps its state, and reports the outcome to its listeners.
 */
public abstract class Callbacks<T extends IInterface> {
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

    protected Callbacks(Context context, Handler handler, ServiceConnector serviceConnector, PlayServicesAvailability availability,
                        int clientVersion, ConnectionCallbacksAdapter connectionCallbacks, ResultCallback resultCallback) {
        this.context = Preconditions.checkNotNull(context, "Context must not be null");
        this.handler = Preconditions.checkNotNull(handler, "Handler must not be null");
        this.serviceConnector = Preconditions.checkNotNull(serviceConnector, "Supervisor must not be null");
        this.clientVersion = clientVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.resultCallback = resultCallback;
        this.clientName = null;
    }

    protected Callbacks(Context context, Looper looper, ServiceConnector serviceConnector, PlayServicesAvailability availability,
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
    protected abstract T createServiceInterface(IBinder binder);

    /** The intent action that binds the service. */
    protected abstract String getStartServiceAction();

    protected abstract Set<Scope> getScopes2();

    static void setState(Callbacks client, int state, IInterface service) {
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
    static void setState(Callbacks client, int cause) {
        setState(client, 1, null);
        if (client.connectionCallbacks != null) {
            client.connectionCallbacks.onConnectionSuspended(cause);
        }
    }

    static boolean isRetryable(Callbacks client) {
        return client.getStartServiceAction() != null && client.connectionCallbacks != null;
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
                T bound = createServiceInterface(binder);
                if (bound != null) {
                    setState(Callbacks.this, 4, bound);
                }
                post(new ConnectTask(Callbacks.this, bound == null ? 8 : 0, null));
                if (bound != null && connectionCallbacks != null) {
                    connectionCallbacks.onConnected(null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (isConnected()) {
                    setState(Callbacks.this, 1);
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
    protected final T getService() {
        synchronized (lock) {
            Preconditions.checkState(state == 4, "Not connected. Call connect() and wait for onConnected() to be called.");
            return service;
        }
    }

    protected final Context getContext() {
        return context;
    }
}
