package appupdate;

import app.playcore.internal.Provider;
import internal.Providers;

public final class AppUpdateInjector {
  private final AppUpdateInjector self = this;
  private final Provider contextProvider;
  private final Provider preconditionsProvider;
  private final Provider executorProvider;
  private final Provider serviceProvider;
  private final Provider appUpdateServiceProvider;
  private final Provider appUpdateManagerProvider;

  AppUpdateInjector(AppUpdateModule appUpdateModule, SplitModule splitModule) {
    this.contextProvider = new ContextModule(appUpdateModule);
    this.preconditionsProvider = Providers.memoize(new Preconditions(contextProvider));
    this.executorProvider = Providers.memoize(new ExecutorModule(contextProvider, preconditionsProvider));
    this.serviceProvider = Providers.memoize(new AppUpdateServiceProvider(contextProvider));
    this.appUpdateServiceProvider = Providers.memoize(new ServiceBindingModule(executorProvider, serviceProvider, contextProvider));
    this.appUpdateManagerProvider = Providers.memoize(new CheckedProvider(appUpdateServiceProvider));
  }

  public final AppUpdateManager appUpdateManager() {
    return (AppUpdateManager) appUpdateManagerProvider.get();
  }
}
