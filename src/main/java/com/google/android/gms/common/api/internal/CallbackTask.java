package com.google.android.gms.common.api.internal;

/** Work posted to the connection's handler; it runs only if the state that posted it is still current. */
abstract class CallbackTask {
    private final ConnectionState state;

    CallbackTask(ConnectionState state) {
        this.state = state;
    }

    abstract void runLocked();

    final void run(ClientConnectionManager manager) {
        manager.lock.lock();
        try {
            if (manager.state == state) {
                runLocked();
            }
        } finally {
            manager.lock.unlock();
        }
    }
}
