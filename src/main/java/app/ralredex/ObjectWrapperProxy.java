/*
 * ObjectWrapper type over an IBinder; the constructor passes the binder and the IObjectWrapper
 * descriptor to RemoteInterfaceProxy.
 */
package app.ralredex;

import android.os.IBinder;

import app.compat.RemoteInterfaceProxy;

public final class ObjectWrapperProxy extends RemoteInterfaceProxy implements ObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
