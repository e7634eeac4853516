/*
 * Schedules runnables by handing them to a GmsCallbacks held only through a weak reference, so the
 * executor never keeps that object alive.
 */
package api.internal;

import app.annotations.Levels;

import java.lang.ref.WeakReference;

public final class ActivityExecutor extends ActivityObserver
{
    private final WeakReference<GmsCallbacks> activityRef;

    @Override
    public final ActivityObserver schedule(Runnable runnable)
    {
        // Once the referent has been collected, get returns null and schedule fails with
        // IllegalStateException rather than dropping the runnable.
        GmsCallbacks callbacks = this.activityRef.get();
        if (callbacks != null)
        {
            callbacks.addCallback(runnable);
            return this;
        }
        throw new IllegalStateException("The target activity has already been GC'd");
    }

    @Levels(otherwise = 2)
    ActivityExecutor(GmsCallbacks callbacks)
    {
        this.activityRef = new WeakReference<>(callbacks);
    }
}
