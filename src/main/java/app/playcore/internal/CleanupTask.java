package app.playcore.internal;

import splitinstall.ServiceConnector;

final class CleanupTask extends CallbackTask {
    final ServiceConnector connector;

    CleanupTask(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override // app.playcore.internal.CallbackTask
    public final void doWork() {
        // Resets the stored state kept for the request's target.
        this.connector.onServiceDisconnected(null);
    }
}
