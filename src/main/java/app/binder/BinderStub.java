package app.binder;

/** A binder stub that dispatches incoming calls to {@code dispatchTransaction}. */
public abstract class BinderStub extends app.playcore.internal.BinderStubBase {
    protected BinderStub(String descriptor) {
        super(descriptor);
    }
}
