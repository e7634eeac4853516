package app.release;

/** A resource waiting to be released. */
public interface PendingRelease {
    void release();
}
