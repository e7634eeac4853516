package wrapper;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The binder interface of an object wrapped by {@link Converter}. */
public interface WrappedObject {
    final class Stub {
        private Stub() {
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            return IObjectWrapper.Stub.asInterface(binder);
        }
    }
}
