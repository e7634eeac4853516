package splitinstall;

import app.playcore.internal.ExecutorProvider;
import app.playcore.internal.ExecutorRegistry;

public final class CachedSupplier implements ExecutorProvider {
  private final SplitInstallModule contextSource;
  private final ExecutorProvider delegate;

  public CachedSupplier(SplitInstallModule contextSource, ExecutorProvider delegate) {
    this.contextSource = contextSource;
    this.delegate = delegate;
  }

  @Override
  public final FallbackSplitInstallManager get() {
    FallbackSplitInstallManager manager = (FallbackSplitInstallManager) delegate.get();
    ExecutorRegistry.checkNotNullProvision(manager);
    return manager;
  }
}
