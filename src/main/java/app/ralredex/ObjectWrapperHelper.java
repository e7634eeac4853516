/*
 * Wraps any object in a local binder stub and unwraps it by checking that the binder is that same
 * stub, so a value round-trips only within one process.
 */
package app.ralredex;

import android.os.IBinder;

/** Hands an object across the wrapper interfaces as an {@link ObjectWrapper}. */
final class ObjectWrapperHelper {

    private ObjectWrapperHelper() {
    }

    static ObjectWrapper wrap(Object value) {
        return new Wrapped(value);
    }

    static Object unwrap(ObjectWrapper wrapper) {
        if (wrapper == null) {
            // A null wrapper unwraps to null rather than throwing.
            return null;
        }
        IBinder binder = wrapper.asBinder();
        if (binder instanceof Wrapped) {
            return ((Wrapped) binder).value;
        }
        // A binder proxy from another process is not a Wrapped instance, so it is rejected here.
        throw new IllegalArgumentException("Not a wrapper made in this process: " + wrapper);
    }

    private static final class Wrapped extends ObjectWrapper.Stub {
        final Object value;

        Wrapped(Object value) {
            this.value = value;
        }
    }
}
