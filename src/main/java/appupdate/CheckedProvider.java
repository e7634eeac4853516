package appupdate;

import app.playcore.internal.Provider;
import app.playcore.internal.ProvisionChecks;

/**
 * Provides the app update manager, checking that it is not null.
 */
public final class CheckedProvider implements Provider {
  private final Provider delegate;

  public CheckedProvider(Provider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    AppUpdateManagerImpl manager = (AppUpdateManagerImpl) delegate.get();
    ProvisionChecks.checkNotNullProvision(manager);
    return manager;
  }
}
