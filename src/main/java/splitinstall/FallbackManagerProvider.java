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
    Lazy primary = LazyProviders.toLazy(primaryProvider);
    Lazy fallback = LazyProviders.toLazy(fallbackProvider);
    Lazy fallbackCheck = LazyProviders.toLazy(fallbackCheckProvider);
    return new FallbackSplitInstallManager(primary,
            fallback,
            fallbackCheck);
  }
}
