/*
 * Shares service bindings among clients: each distinct ConnectionRequest maps to one
 * ServiceConnectionManager, which several ServiceConnections join and leave. When the last
 * connection leaves, a delayed message 0 is posted, and the binding is dropped only if no client
 * has rejoined by then. Message 1 reports a manager still in state 3 as disconnected. Map access
 * and state checks happen under the lock on the managers map, which getLock also exposes to other
 * classes.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * The shared {@link ServiceConnector}: one {@link ServiceConnectionManager} per requested service,
 * bound while any client holds it, unbound a while after the last one left.
 */
final class ClientHandler extends ServiceConnector implements Handler.Callback {
    /**
     * Keyed by request equality, so equal requests share one manager; the map also serves as the
     * lock for all state here.
     */
    private final HashMap<ConnectionRequest, ServiceConnectionManager> managers = new HashMap<>();
    private final Context context;
    /**
     * Replaced by setLooper; volatile, so readers outside the lock, such as getHandler, see the
     * newest handler.
     */
    private volatile Handler handler;
    /**
     * After the last client leaves, the binding is kept for 5000 ms, so a rebind within that time
     * reuses it.
     */
    private final long unbindDelayMillis = 5000;
    private final long timeoutMillis = 300000;

    ClientHandler(Context context, Looper looper) {
        // Holding the application context keeps this shared connector from retaining a caller's
        // activity.
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper, this);
    }

    static ClientHandler getConnector(ClientHandler owner) {
        return owner;
    }

    static Context getContext(ClientHandler owner) {
        return owner.context;
    }

    static Handler getHandler(ClientHandler owner) {
        return owner.handler;
    }

    static long getTimeoutMillis(ClientHandler owner) {
        return owner.timeoutMillis;
    }

    static Object getLock(ClientHandler owner) {
        return owner.managers;
    }

    void setLooper(Looper looper) {
        synchronized (managers) {
            handler = new Handler(looper, this);
        }
    }

    boolean bindService(Context context, String tag, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        // A zero flags value falls back to BIND_AUTO_CREATE; any nonzero value is passed through
        // as given.
        return context.bindService(intent, connection, flags == 0 ? Context.BIND_AUTO_CREATE : flags);
    }

    void unbindConnection(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }

    @Override
    protected boolean bindServiceImpl(ConnectionRequest request, ServiceConnection connection, String clientName, Executor executor) {
        synchronized (managers) {
            ServiceConnectionManager manager = managers.get(request);
            // For the first client of a request, the manager is created, given the connection and
            // told to connect before it is stored in the map.
            if (manager == null) {
                manager = new ServiceConnectionManager(this, request);
                manager.addConnection(connection, connection, clientName);
                manager.connect(clientName, executor);
                managers.put(request, manager);
            } else {
                // Drops a pending delayed unbind posted with this request object, since a client
                // has returned.
                handler.removeMessages(0, request);
                if (manager.hasConnection(connection)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + request);
                }
                manager.addConnection(connection, connection, clientName);
                // In state 1 the new connection gets onServiceConnected at once with the manager's
                // component and binder; in state 2 a fresh connect is started; in other states it
                // waits.
                if (manager.getState() == 1) {
                    connection.onServiceConnected(manager.getComponentName(), manager.getBinder());
                } else if (manager.getState() == 2) {
                    manager.connect(clientName, executor);
                }
            }
            // Reports whether the manager's binding is in place, not whether this connection has
            // been called back.
            return manager.isBound();
        }
    }

    @Override
    protected void unbindServiceImpl(ConnectionRequest request, ServiceConnection connection, String clientName) {
        synchronized (managers) {
            ServiceConnectionManager manager = managers.get(request);
            // Unbinding a connection that was never bound here, or was already unbound, throws.
            if (manager == null || !manager.hasConnection(connection)) {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection that was not bound before.  config=" + request);
            }
            manager.removeConnection(connection, clientName);
            if (manager.hasNoConnections()) {
                // Posted with the request as obj, so bindServiceImpl can cancel it with
                // removeMessages(0, request).
                handler.sendMessageDelayed(handler.obtainMessage(0, request), unbindDelayMillis);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        ConnectionRequest request = (ConnectionRequest) msg.obj;
        synchronized (managers) {
            ServiceConnectionManager manager = managers.get(request);
            if (manager == null) {
                // With no manager left, messages 0 and 1 still count as handled; any other what
                // value is reported as unhandled.
                return msg.what == 0 || msg.what == 1;
            }
            if (msg.what == 0) {
                // Emptiness is checked again because a client may have joined after the message
                // was posted, in which case the manager is kept.
                if (manager.hasNoConnections()) {
                    if (manager.isBound()) {
                        manager.disconnect("GmsClientSupervisor");
                    }
                    managers.remove(request);
                }
                return true;
            }
            // Message 1 acts only while the manager is in state 3; in other states it falls
            // through as unhandled.
            if (msg.what == 1 && manager.getState() == 3) {
                // The bind timed out: report the service as gone to everyone waiting on it.
                ComponentName name = manager.getComponentName();
                // When no component is known, a placeholder is passed with an empty package and
                // the request's toString as the class, such as the action string.
                manager.onServiceDisconnected(name == null ? new ComponentName("", request.toString()) : name);
                return true;
            }
        }
        return false;
    }
}
