package splitinstall;

import internal.ComponentProvider;
import internal.LazyProviders;
import internal.Lazy;

public final class FallbackManagerProvider implements ComponentProvider {
  private final ComponentProvider fallbackCheckProvider;
  private final ComponentProvider fallbackProvider;
  private final ComponentProvider primaryProvider;

  public FallbackManagerProvider(ComponentProvider executorProvider, ComponentProvider fallbackExecProvider, ComponentProvider checkProvider) {
    primaryProvider = executorProvider;
    fallbackProvider = fallbackExecProvider;
    fallbackCheckProvider = checkProvider;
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
