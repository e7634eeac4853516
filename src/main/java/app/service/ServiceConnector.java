/*
 * Holds one process-wide connector instance and turns component names or service names into
 * ConnectionRequest objects for abstract bind and unbind hooks that subclasses implement. One lock
 * object guards the static state. The instance is created lazily on the main looper, or on a
 * shared handler thread's looper once initHandler has run. Calling initHandler after the instance
 * exists moves it onto that thread.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.annotations.NonNull;
import app.annotations.Nullable;
import app.api.Keep;
import app.util.ApiHidden;

@Keep
public abstract class ServiceConnector {
    /**
     * Passed unchanged into every ConnectionRequest built by the bind and unbind helpers, except
     * unbindService, which takes its flags from the caller.
     */
    private static int bindFlags = 4225;
    @Nullable
    @ApiHidden
    static HandlerThread handlerThread;
    // Once set, clients run on the shared handler thread's looper instead of the main looper.
    private static boolean useHandlerThread;
    @Nullable
    private static ClientHandler clientHandler;
    private static final Object lock = new Object();

    @Keep
    @NonNull
    public static HandlerThread getHandlerThread() {
        // The thread is created and started on the first call, under the lock, so concurrent
        // callers share a single thread. Nothing in this class ever stops it.
        synchronized (lock) {
            if (handlerThread != null) {
                return handlerThread;
            }
            handlerThread = new HandlerThread("GoogleApiHandler", 9);
            handlerThread.start();
            return handlerThread;
        }
    }

    @Keep
    public static int getBindFlags() {
        return bindFlags;
    }

    @Keep
    public static void initHandler() {
        synchronized (lock) {
            // The looper is switched only on the first call, because the useHandlerThread check
            // makes repeat calls do nothing. When no instance exists yet, the flag alone steers
            // getInstance.
            if (clientHandler != null && !useHandlerThread) {
                clientHandler.setLooper(getHandlerThread().getLooper());
            }
            useHandlerThread = true;
        }
    }

    @Keep
    @NonNull
    public static ServiceConnector getInstance(@NonNull Context context) {
        synchronized (lock) {
            if (clientHandler == null) {
                // The application context is stored instead of the caller's context, so the shared
                // instance does not keep a short-lived context alive.
                Context applicationContext = context.getApplicationContext();
                Looper looper;
                if (useHandlerThread) {
                    looper = getHandlerThread().getLooper();
                } else {
                    looper = context.getMainLooper();
                }
                ServiceConnector.clientHandler = new ClientHandler(applicationContext, looper);
            }
        }
        return clientHandler;
    }

    protected abstract void unbindServiceImpl(ConnectionRequest connectionRequest, ServiceConnection serviceConnection, String clientName);

    @Keep
    public boolean bindComponent(@NonNull ComponentName componentName, @NonNull ServiceConnection serviceConnection, @NonNull String clientName) {
        return bindServiceImpl(new ConnectionRequest(componentName, getBindFlags()), serviceConnection, clientName, null);
    }

    protected abstract boolean bindServiceImpl(ConnectionRequest connectionRequest, ServiceConnection serviceConnection, String clientName, @Nullable Executor executor);

    /**
     * Unlike the other helpers, this method takes flags and the dynamic-lookup switch from its
     * caller rather than from getBindFlags().
     */
    public final void unbindService(@NonNull String serviceName, @NonNull String packageName, int flags, @NonNull ServiceConnection serviceConnection, @NonNull String clientName, boolean useDynamicLookup) {
        unbindServiceImpl(new ConnectionRequest(serviceName, packageName, flags, useDynamicLookup), serviceConnection, clientName);
    }

    @Keep
    public boolean bindServiceByName(@NonNull String serviceName, @NonNull ServiceConnection serviceConnection, @NonNull String clientName) {
        // The by-name bind and unbind helpers build identical requests, so a later unbind
        // describes the same service that was bound.
        return bindServiceImpl(new ConnectionRequest(serviceName, getBindFlags(), false), serviceConnection, clientName, null);
    }

    @Keep
    public void unbindComponent(@NonNull ComponentName componentName, @NonNull ServiceConnection serviceConnection, @NonNull String clientName) {
        unbindServiceImpl(new ConnectionRequest(componentName, getBindFlags()), serviceConnection, clientName);
    }

    @Keep
    public void unbindServiceByName(@NonNull String serviceName, @NonNull ServiceConnection serviceConnection, @NonNull String clientName) {
        unbindServiceImpl(new ConnectionRequest(serviceName, getBindFlags(), false), serviceConnection, clientName);
    }
}
