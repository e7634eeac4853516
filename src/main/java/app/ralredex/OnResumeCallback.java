/*
 * Deferred step that calls onResume on owner.delegate when onDelegateCreated runs, ignoring the
 * passed delegate, and reports state code 5.
 */
package app.ralredex;

final class OnResumeCallback implements DelegateCallback {
  final DeferredLifecycleFragment owner;

  OnResumeCallback(DeferredLifecycleFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
    owner.delegate.onResume();
  }

  @Override
  public final int getState() {
    return 5;
  }
}
