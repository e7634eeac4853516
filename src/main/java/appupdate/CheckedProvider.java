package appupdate;

import app.playcore.internal.ExecutorProvider;
import app.playcore.internal.ExecutorRegistry;

/**
 * Provides the app update manager, checking that it is not null.
 */
public final class CheckedProvider implements ExecutorProvider {
  private final ExecutorProvider delegate;

  public CheckedProvider(ExecutorProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    AppUpdateManagerImpl manager = (AppUpdateManagerImpl) delegate.get();
    ExecutorRegistry.checkNotNullProvision(manager);
    return manager;
  }
}
