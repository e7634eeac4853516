package appupdate;

import app.playcore.internal.ExecutorProvider;
import internal.Providers;

public final class AppUpdateInjector {
  private final AppUpdateInjector self = this;
  private final ExecutorProvider contextProvider;
  private final ExecutorProvider preconditionsProvider;
  private final ExecutorProvider executorProvider;
  private final ExecutorProvider serviceProvider;
  private final ExecutorProvider appUpdateServiceProvider;
  private final ExecutorProvider appUpdateManagerProvider;

  AppUpdateInjector(AppUpdateModule appUpdateModule, SplitModule splitModule) {
    this.contextProvider = new ContextModule(appUpdateModule);
    this.preconditionsProvider = Providers.memoize(new Preconditions(contextProvider));
    this.executorProvider = Providers.memoize(new ExecutorModule(contextProvider, preconditionsProvider));
    this.serviceProvider = Providers.memoize(new AppUpdateServiceProvider(contextProvider));
    this.appUpdateServiceProvider = Providers.memoize(new ServiceBindingModule(executorProvider, serviceProvider, contextProvider));
    this.appUpdateManagerProvider = Providers.memoize(new CheckedProvider(appUpdateServiceProvider));
  }

  public final SplitInstallManager appUpdateManager() {
    return (SplitInstallManager) appUpdateManagerProvider.get();
  }
}
