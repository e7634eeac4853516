package app.ralredex;

import android.os.IBinder;

import ipc.ProxyBase;

public final class ObjectWrapperProxy extends ProxyBase implements ObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
