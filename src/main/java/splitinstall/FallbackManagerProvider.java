package splitinstall;

import internal.ExecutorProvider;
import internal.LazyProviders;
import internal.Lazy;

public final class FallbackManagerProvider implements ExecutorProvider {
  private final ExecutorProvider fallbackCheckProvider;
  private final ExecutorProvider fallbackProvider;
  private final ExecutorProvider primaryProvider;

  public FallbackManagerProvider(ExecutorProvider executorProvider, ExecutorProvider fallbackExecProvider, ExecutorProvider checkProvider) {
    primaryProvider = executorProvider;
    fallbackProvider = fallbackExecProvider;
    fallbackCheckProvider = checkProvider;
  }

  @Override
  public final Object get() {
    Object lazyProviders = LazyProviders.toLazy(primaryProvider);
    Object lazyProviders2 = LazyProviders.toLazy(fallbackProvider);
    Object lazyProviders3 = LazyProviders.toLazy(fallbackCheckProvider);
    return new FallbackSplitInstallManager((Lazy) lazyProviders,
            (Lazy) lazyProviders2,
            (Lazy) lazyProviders3);
  }
}
