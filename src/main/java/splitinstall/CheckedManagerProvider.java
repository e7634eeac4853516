/*
 * Wraps another provider and returns its object as a fallback install manager after a null check.
 */
package splitinstall;

import app.playcore.internal.ComponentProvider;
import app.playcore.internal.ProvisionChecks;

public final class CheckedManagerProvider implements ComponentProvider {
  private final SplitInstallModule contextSource;
  private final ComponentProvider delegate;

  public CheckedManagerProvider(SplitInstallModule contextSource, ComponentProvider delegate) {
    this.contextSource = contextSource;
    this.delegate = delegate;
  }

  @Override
  public final FallbackSplitInstallManager get() {
    // If the delegate returns any other type, this cast throws ClassCastException.
    FallbackSplitInstallManager manager = (FallbackSplitInstallManager) delegate.get();
    ProvisionChecks.checkNotNullProvision(manager);
    return manager;
  }
}
