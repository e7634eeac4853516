/*
 * Queues each call given to runTask through a main-looper handler, builds and connects the client
 * when a call arrives and there is no client, and runs the queue once the binding reports success.
 * A failed binding fails every queued task with one shared ApiException and drops the client, so
 * the next call starts a fresh connection.
 */
package apis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import api.internal.ApiKey;
import api.internal.ConnectionCallbacks;
import app.common.ConnectionResult;
import app.results.Api;
import app.results.ApiException;
import app.results.ServiceCallback;
import app.service.ServiceClient;
import app.service.ClientSettings;

/**
 * The entry point of an API: builds its client on first use, connects it, and runs the calls
 * given to {@link #runTask} on it once connected; they fail with the connection's error otherwise.
 */
public abstract class ApiBase<O extends Api.ApiOptions> implements ServiceCallback<O> {
    /** How the API's calls are run. */
    public static final class Config {
        public static final Config DEFAULT = new Config();

        private Config() {
        }
    }

    private final Context context;
    private final Api<O> api;
    private final O options;
    private final Handler handler;
    private final List<Pending<?>> pending = new ArrayList<>();
    /**
     * Null before the first call and again after a suspension or a failed binding; runTask starts
     * a connection only while it is null and not connected.
     */
    private Api.Client client;
    private boolean connected;

    protected ApiBase(Context context, Api<O> api, O options, Config config) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public ApiKey<O> getApiKey() {
        return ApiKey.of(api, options, null);
    }

    @SuppressWarnings("unchecked")
    protected final <R> Task<R> runTask(TaskCall call) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        // The task is returned before this posted work queues the call, so queueing and draining
        // happen on the main thread in the order of posting.
        handler.post(() -> {
            pending.add(new Pending<>(call, source));
            // A client that exists but is not connected is still binding; the call then waits in
            // the queue until onReportServiceBinding runs or fails it.
            if (connected) {
                runPending();
            } else if (client == null) {
                connect();
            }
        });
        return source.getTask();
    }

    private void connect() {
        client = api.getClientBuilder().buildClient(context, handler.getLooper(), ClientSettings.createDefault(context),
                options, new ConnectionCallbacks() {
                    @Override
                    public void onConnected(android.os.Bundle connectionHint) {
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        // Resetting both fields lets the next runTask reconnect; calls already
                        // handed to the client are not queued again.
                        connected = false;
                        client = null;
                    }
                }, result -> { });
        client.connect(new ServiceClient.SignInCallback() {
            @Override
            public void onReportServiceBinding(ConnectionResult result) {
                if (result.isSuccess()) {
                    connected = true;
                    runPending();
                    return;
                }
                client = null;
                ApiException failure = new ApiException(new Status(result.getErrorCode(), null, result.getResolution()));
                for (Pending<?> call : pending) {
                    call.source.trySetException(failure);
                }
                // Without clearing, a later successful connection would run calls whose tasks have
                // already failed.
                pending.clear();
            }
        });
    }

    private void runPending() {
        // Copying and clearing first means each queued call runs once, even if another drain
        // follows.
        List<Pending<?>> calls = new ArrayList<>(pending);
        pending.clear();
        for (Pending<?> call : calls) {
            try {
                call.call.run(client, call.source);
            } catch (RemoteException e) {
                // A remote failure fails only this call's task, with the exception's message, and
                // the loop goes on with the remaining calls.
                call.source.trySetException(new ApiException(new Status(8, e.getLocalizedMessage())));
            }
        }
    }

    private static final class Pending<R> {
        final TaskCall call;
        final TaskCompletionSource<R> source;

        Pending(TaskCall call, TaskCompletionSource<R> source) {
            this.call = call;
            this.source = source;
        }
    }
}
