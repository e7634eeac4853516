package app.ralredex;

import android.app.Activity;
import android.os.Bundle;

final class OnInflateCallback implements DelegateCallback {
  final DeferredLifecycleFragment owner;
  final Activity activity;
  final Bundle savedState;
  final Bundle inflateState;

  OnInflateCallback(DeferredLifecycleFragment owner,
                    Activity activity,
                    Bundle savedState,
                    Bundle inflateState) {
    this.owner = owner;
    this.activity = activity;
    this.savedState = savedState;
    this.inflateState = inflateState;
  }

  @Override
  public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
    owner.delegate.onInflate(activity, savedState, inflateState);
  }

  @Override
  public final int getState() {
    return 0;
  }
}
