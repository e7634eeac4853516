/*
 * Listener handed to createDelegate: it stores the delegate in the fragment, runs each queued step
 * in insertion order, then empties the queue and drops the merged saved state.
 */
package app.ralredex;

import java.util.Iterator;

final class DelegateCreatedCallback implements OnDelegateCreatedListener {
    final DeferredLifecycleFragment outer;

    DelegateCreatedCallback(DeferredLifecycleFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate delegate) {
        this.outer.delegate = delegate;

        // Relies on pendingCallbacks existing, which deliverOrQueue ensures before it requests
        // creation.
        Iterator iterator = this.outer.pendingCallbacks.iterator();

        while (iterator.hasNext()) {
            DelegateCallback next = (DelegateCallback) iterator.next();
            next.onDelegateCreated(this.outer.delegate);
        }

        this.outer.pendingCallbacks.clear();
        this.outer.savedState = null;
    }
}
