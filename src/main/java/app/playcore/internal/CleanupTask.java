package app.playcore.internal;

final class CleanupTask extends CallbackTask {
    final CleanupRequest request;

    CleanupTask(CleanupRequest cleanupRequest) {
        this.request = cleanupRequest;
    }

    @Override // app.playcore.internal.CallbackTask
    public final void doWork() {
        // Resets the stored state kept for the request's target.
        SessionStore.clear(this.request.cacheDirectory);
        SessionStore.setCurrent(this.request.cacheDirectory, null);
        SessionStore.setActive(this.request.cacheDirectory, false);
    }
}
