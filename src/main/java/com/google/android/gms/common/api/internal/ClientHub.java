package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import app.results.Api;

/** The clients of one connection, with the calls made on them. */
public final class ClientHub {
    final Map<Api.ClientKeyBase<?>, Api.Client> clients;
    final RequestQueue requestQueue = new RequestQueue();
    /** Calls made before the clients were connected. */
    final Queue<ApiCall.Request<?, ?>> held = new ArrayDeque<>();
    Set<PendingCallback> pendingListeners;

    public ClientHub(Map<Api.ClientKeyBase<?>, Api.Client> clients) {
        this.clients = clients;
    }

    /** Runs the held calls on their now connected clients. */
    final void releaseAll() {
        ApiCall.Request<?, ?> request;
        while ((request = held.poll()) != null) {
            try {
                requestQueue.add(request);
                request.execute(clients.get(request.getClientKey()));
            } catch (android.os.DeadObjectException e) {
                request.setFailedResult(new Status(8, e.getLocalizedMessage()));
            }
        }
    }

    /** The calls running on connected clients; those still open fail when the connection ends. */
    static final class RequestQueue {
        private final List<ApiCall.Request<?, ?>> running = new ArrayList<>();

        synchronized void add(ApiCall.Request<?, ?> request) {
            running.add(request);
        }

        synchronized void flush() {
            for (ApiCall.Request<?, ?> request : running) {
                request.setFailedResult(Status.RESULT_INTERRUPTED);
            }
            running.clear();
        }
    }
}
