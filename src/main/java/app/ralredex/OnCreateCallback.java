/*
 * Deferred step that calls onCreate with the saved Bundle on owner.delegate, ignoring the delegate
 * argument, and reports state code 1.
 */
package app.ralredex;

import android.os.Bundle;

final class OnCreateCallback implements DelegateCallback {
  final DeferredLifecycleFragment owner;
  final Bundle savedState;

  OnCreateCallback(DeferredLifecycleFragment owner, Bundle savedState) {
      this.owner = owner;
      this.savedState = savedState;
  }

  @Override
  public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
    owner.delegate.onCreate(savedState);
  }

  @Override
  public final int getState() {
    return 1;
  }
}
