/*
 * Builds the injector once, under the class lock, preferring the application context so no
 * shorter-lived context is kept. Later calls ignore the context they pass.
 */
package appupdate;

import android.content.Context;

/** Holds the app's one app update injector. */
final class InjectorHolder {
  private static AppUpdateInjector injector;

  private InjectorHolder() {
  }

  static synchronized AppUpdateInjector injector(Context context) {
    if (injector == null) {
      Context appContext = context.getApplicationContext();
      injector = new AppUpdateInjector(new AppUpdateModule(appContext != null ? appContext : context), new SplitModule());
    }
    return injector;
  }
}
