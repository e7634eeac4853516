package api.internal;

/** Collects work to run while its activity lives. */
public interface GmsCallbacks {
    void addCallback(Runnable runnable);
}
