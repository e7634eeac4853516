/*
 * Runnable base class that calls the subclass's doWork and passes any Exception it throws to an
 * optional callback, so failures are reported instead of escaping run.
 */
package app.playcore.internal;

import app.annotations.Nullable;
import tasks.Callback;

public abstract class CallbackTask implements Runnable {
    @Nullable
    private final Callback callback;

    protected abstract void doWork();

    CallbackTask() {
        // With no callback, reportError does nothing, so a failure in doWork is silently dropped.
        this.callback = null;
    }

    public CallbackTask(@Nullable Callback callback) {
        this.callback = callback;
    }

    @Nullable
    final Callback getCallback() {
        return this.callback;
    }

    public final void reportError(Exception exc) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.setException(exc);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            reportError(e);
        }
    }
}
