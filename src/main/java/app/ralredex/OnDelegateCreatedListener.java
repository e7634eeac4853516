package app.ralredex;

/** Told when the deferred delegate of a {@link DeferredLifecycleFragment} exists. */
public interface OnDelegateCreatedListener<T extends LifecycleDelegate> {
    void onDelegateCreated(T delegate);
}
