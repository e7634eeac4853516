/*
 * Deferred step holding the activity and the two Bundles captured at inflate time. When
 * onDelegateCreated runs it forwards them to owner.delegate.onInflate, not to the delegate it is
 * given.
 */
package app.ralredex;

import android.app.Activity;
import android.os.Bundle;

final class OnInflateCallback implements DelegateCallback {
  final DeferredLifecycleFragment owner;
  final Activity activity;
  final Bundle attrs;
  final Bundle savedInstanceState;

  OnInflateCallback(DeferredLifecycleFragment owner,
                    Activity activity,
                    Bundle attrs,
                    Bundle savedInstanceState) {
    this.owner = owner;
    this.activity = activity;
    this.attrs = attrs;
    this.savedInstanceState = savedInstanceState;
  }

  @Override
  public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
    owner.delegate.onInflate(activity, attrs, savedInstanceState);
  }

  @Override
  public final int getState() {
    // State code 0 is the lowest among the three deferred callbacks here.
    return 0;
  }
}
