/*
 * Queued lifecycle step: a state rank used for trimming, and the action run on the delegate.
 */
package app.ralredex;

interface DelegateCallback {
    int getState();

    void onDelegateCreated(LifecycleDelegate lifecycleDelegate);
}
