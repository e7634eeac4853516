/*
 * Tracks one service binding shared by several client ServiceConnections. connect binds through
 * the owner's connector and posts a timeout message, and the system callbacks record the binder
 * and component and forward them to every registered connection. The state field reads 3 while a
 * bind is in progress, 1 once connected and 2 when unbound, failed or disconnected. Callbacks take
 * the owner's lock, and handler message 1 keyed by the request is the timeout that each callback
 * and disconnect cancels.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.os.StrictMode.VmPolicy;

import app.annotations.Annotations;
import app.util.ConfigUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

final class ServiceConnectionManager implements ServiceConnection, Tag {

    final ClientHandler owner;
    private final ConnectionRequest request;
    /**
     * Keyed by the client's connection; only the keys are looked up, while the values receive the
     * forwarded callbacks.
     */
    private final Map connections;
    private int state;
    @Annotations.Nullable
    private IBinder binder;
    private ComponentName componentName;
    private boolean bound;

    public ServiceConnectionManager(ClientHandler owner, ConnectionRequest request) {
        this.owner = owner;
        this.request = request;
        this.connections = new HashMap();
        // A new manager starts in the unbound state 2 until connect is called.
        this.state = 2;

    }

    public final int getState() {
        return this.state;
    }

    public final boolean hasNoConnections() {
        return this.connections.isEmpty();
    }

    public final void connect(String tag, @Annotations.Nullable Executor executor) {
        this.state = 3;
        // Saved so the finally block restores the caller's policy whether binding succeeds, fails
        // or throws.
        VmPolicy oldPolicy = StrictMode.getVmPolicy();
        // Binding may launch an intent that StrictMode would flag as unsafe
        if (ConfigUtils.SdkVersions.isAtLeastApi31()) {
            StrictMode.setVmPolicy(new VmPolicy.Builder(oldPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            this.bound = ClientHandler.getConnector(owner).bindService(ClientHandler.getContext(owner), tag, this.request.getBaseIntent(ClientHandler.getContext(owner)), this, this.request.getFlags(), executor);
            if (this.bound) {
                Message msg = ClientHandler.getHandler(owner).obtainMessage(1, this.request);
                // The timeout fires after the owner's delay unless onServiceConnected or
                // onServiceDisconnected removes it because the service answered first.
                ClientHandler.getHandler(owner).sendMessageDelayed(msg,ClientHandler.getTimeoutMillis(owner));
            } else {
                this.state = 2;
                try {
                    // A failed bind falls back to state 2, and an IllegalArgumentException from
                    // unbinding is ignored so the failure does not throw.
                    ClientHandler.getConnector(owner).unbindConnection(ClientHandler.getContext(owner), this);
                } catch (IllegalArgumentException ex) {

                }

            }
        } finally {
            StrictMode.setVmPolicy(oldPolicy);
        }
    }

    public final boolean isBound() {
        return this.bound;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (ClientHandler.getLock(owner)) {
            ClientHandler.getHandler(owner).removeMessages(1, this.request);
            this.binder = service;
            this.componentName = name;
            // Forwarding happens inside the lock and before the state changes to 1.
            for (ServiceConnection connection: (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (ClientHandler.getLock(owner)) {
            ClientHandler.getHandler(owner).removeMessages(1, this.request);
            this.binder = null;
            // The binder is cleared but the component name is kept, so getComponentName stays
            // non-null after a disconnect.
            this.componentName = name;
            for (ServiceConnection connection: (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }

    @Annotations.Nullable
    public final IBinder getBinder() {
        return this.binder;
    }

    public final void removeConnection(ServiceConnection conn, String tag) {
        this.connections.remove(conn);
    }

    public final boolean hasConnection(ServiceConnection conn) {
        return this.connections.containsKey(conn);
    }

    public final void disconnect(String tag) {
        ClientHandler.getHandler(owner).removeMessages(1, this.request);
        // Unbinds even while connections remain registered; the map is left untouched.
        ClientHandler.getConnector(owner).unbindConnection(ClientHandler.getContext(owner), this);
        this.bound = false;
        this.state = 2;
    }

    public final void addConnection(ServiceConnection first, ServiceConnection second, String tag) {
        this.connections.put(first, second);
    }
}
