/*
 * Queued onStart step that calls onStart on the fragment's delegate.
 */
package app.ralredex;

final class StartCallback implements DelegateCallback {
    final DeferredLifecycleFragment owner;

    StartCallback(DeferredLifecycleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getState() {
        // Rank 4: trimming by onStop removes it, while onPause (5) leaves it queued.
        return 4;
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate delegate) {
        this.owner.delegate.onStart();
    }
}
