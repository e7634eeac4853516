package appupdate;

import app.playcore.internal.ExecutorProvider;

import android.content.Context;

/**
 * Provides the install state updater.
 */
public final class AppUpdateServiceProvider implements ExecutorProvider {
  private final ExecutorProvider contextProvider;

  public AppUpdateServiceProvider(ExecutorProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = ((ContextModule) contextProvider).context();
    return new InstallStateUpdater(context);
  }
}
