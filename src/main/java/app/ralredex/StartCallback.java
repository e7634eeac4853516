package app.ralredex;

final class StartCallback implements DelegateCallback {
    final DeferredLifecycleFragment delegate;

    StartCallback(DeferredLifecycleFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getState() {
        return 4;
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate delegate) {
        this.delegate.delegate.onStart();
    }
}
