package wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/** Wraps a local object for passing through a binder, and unwraps it on the other side. */
public final class Converter {
    private Converter() {
    }

    public static IObjectWrapper wrap(Object object) {
        return ObjectWrapper.wrap(object);
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        return ObjectWrapper.unwrap(wrapper);
    }
}
