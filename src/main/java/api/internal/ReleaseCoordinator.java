package api.internal;

import app.release.PendingRelease;

/** Releases resources when their scheduled time comes. */
final class ReleaseCoordinator {
    void release(PendingRelease pending) {
        pending.release();
    }
}
