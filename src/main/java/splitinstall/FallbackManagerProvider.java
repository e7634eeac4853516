/*
 * Creates a FallbackSplitInstallManager on each get() call. It first wraps the primary, fallback
 * and check providers as Lazy values, so none of them is built until the manager first selects a
 * delegate.
 */
package splitinstall;

import internal.ComponentProvider;
import internal.LazyProviders;
import internal.Lazy;

public final class FallbackManagerProvider implements ComponentProvider {
  private final ComponentProvider fallbackCheckProvider;
  private final ComponentProvider fallbackProvider;
  private final ComponentProvider primaryProvider;

  public FallbackManagerProvider(ComponentProvider primaryProvider, ComponentProvider fallbackProvider, ComponentProvider fallbackCheckProvider) {
    this.primaryProvider = primaryProvider;
    this.fallbackProvider = fallbackProvider;
    this.fallbackCheckProvider = fallbackCheckProvider;
  }

  @Override
  public final Object get() {
    Lazy primary = LazyProviders.toLazy(primaryProvider);
    Lazy fallback = LazyProviders.toLazy(fallbackProvider);
    Lazy fallbackCheck = LazyProviders.toLazy(fallbackCheckProvider);
    return new FallbackSplitInstallManager(primary,
            fallback,
            fallbackCheck);
  }
}
