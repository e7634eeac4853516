/*
 * Holds a Context and builds a new ListenerRegistry from it on every provideListenerRegistry call.
 */
package splitinstall;

import android.content.Context;

public final class SplitInstallModule {
  private final Context context;

  SplitInstallModule(Context context) {
    this.context = context;
  }

  final ListenerRegistry provideListenerRegistry() {
    return ListenerRegistry.create(context);
  }

  final Context getContext() {
    return context;
  }
}
