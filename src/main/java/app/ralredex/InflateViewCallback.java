/*
 * Queued onCreateView step that puts the delegate's view into the host FrameLayout created by
 * DeferredLifecycleFragment.onCreateView.
 */
package app.ralredex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class InflateViewCallback implements DelegateCallback {
    final ViewGroup container;
    final Bundle savedInstanceState;
    final DeferredLifecycleFragment owner;
    final LayoutInflater inflater;
    final FrameLayout layout;

    InflateViewCallback(DeferredLifecycleFragment owner, FrameLayout layout, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.owner = owner;
        this.layout = layout;
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getState() {
        // Rank 2: trimming by onResume (2) or onDestroy (1) can remove it, while onStop (4) and
        // onPause (5) leave it queued.
        return 2;
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate delegate) {
        // Clears the error layout added while the delegate was missing; owner.delegate is the same
        // object passed in as the parameter.
        this.layout.removeAllViews();
        this.layout.addView(this.owner.delegate.onCreateView(this.inflater, this.container, this.savedInstanceState));
    }
}
