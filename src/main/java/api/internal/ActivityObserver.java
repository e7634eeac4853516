package api.internal;

/** Runs work tied to an activity's lifecycle. */
public abstract class ActivityObserver {
    public abstract ActivityObserver schedule(Runnable runnable);
}
