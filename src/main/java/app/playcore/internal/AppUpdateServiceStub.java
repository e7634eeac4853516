package app.playcore.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Base class for an {@link AppUpdateService} remote service stub. */
public abstract class AppUpdateServiceStub extends BinderStubBase implements AppUpdateService {

  /** Returns the local AppUpdateService behind the given binder, or a proxy to it. */
  public static AppUpdateService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }

    IInterface iface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    return (iface instanceof AppUpdateService)
        ? (AppUpdateService) iface
        : new AppUpdateServiceProxy(binder);
  }

  protected AppUpdateServiceStub() {
    super("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
  }
}
