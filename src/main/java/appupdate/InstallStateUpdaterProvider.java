/*
 * Creates a new InstallStateUpdater from the context module's context on every get call.
 */
package appupdate;

import app.playcore.internal.Provider;

import android.content.Context;

/**
 * Provides the install state updater.
 */
public final class InstallStateUpdaterProvider implements Provider {
  private final Provider contextProvider;

  public InstallStateUpdaterProvider(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The cast requires contextProvider to be a ContextModule; any other Provider throws
    // ClassCastException.
    Context context = ((ContextModule) contextProvider).context();
    return new InstallStateUpdater(context);
  }
}
