package app.playcore.internal;

import splitinstall.ServiceConnector;

final class CleanupTask extends CallbackTask {
    final ServiceConnector request;

    CleanupTask(ServiceConnector cleanupRequest) {
        this.request = cleanupRequest;
    }

    @Override // app.playcore.internal.CallbackTask
    public final void doWork() {
        // Resets the stored state kept for the request's target.
        this.request.onServiceDisconnected(null);
    }
}
