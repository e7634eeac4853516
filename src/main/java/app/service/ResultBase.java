/*
 * Holds a client and a listener and hands the listener out at most once. deliver() takes and
 * clears the listener under the object's lock, so a second call, or a listener that was null from
 * the start, reaches onCanceled instead.
 */
package app.service;

/** A result for a client's listener, delivered once on the client's handler. */
abstract class ResultBase {
    private final ServiceClient client;
    private Object listener;

    ResultBase(ServiceClient client, Object listener) {
        this.client = client;
        this.listener = listener;
    }

    final void deliver() {
        Object target;
        synchronized (this) {
            target = listener;
            listener = null;
        }
        if (target == null) {
            onCanceled();
        } else {
            onResult(target);
        }
    }

    protected abstract void onResult(Object listener);

    protected abstract void onCanceled();
}
