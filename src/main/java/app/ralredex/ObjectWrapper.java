/*
 * Binder interface for an opaque wrapped object; its Stub defines no transactions and supplies
 * only the descriptor and the IBinder conversion.
 */
package app.ralredex;

import app.annotations.KeepAnnotation;

import android.os.IBinder;
import android.os.IInterface;

import app.util.BinderStub;

public interface ObjectWrapper extends IInterface {
  abstract class Stub extends BinderStub implements ObjectWrapper {
    public Stub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    @KeepAnnotation
    public static ObjectWrapper asInterface(@KeepAnnotation IBinder binder) {
      // Null in, null out; non-local binders get an ObjectWrapperProxy.
      if (binder == null) return null;
      IInterface iface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (iface instanceof ObjectWrapper)
        return (ObjectWrapper) iface;
      return new ObjectWrapperProxy(binder);
    }
  }
}
