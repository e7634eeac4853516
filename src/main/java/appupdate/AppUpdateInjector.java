/*
 * Builds the app update object graph by hand: each provider is handed the providers it needs, and
 * every provider except the context module is wrapped with Providers.memoize. Calling
 * appUpdateManager pulls the chain from the checked provider down through the manager, service
 * client, logger, install state updater and context module.
 */
package appupdate;

import app.playcore.internal.Provider;
import internal.Providers;

public final class AppUpdateInjector {
  private final AppUpdateInjector self = this;
  private final Provider contextProvider;
  private final Provider loggerProvider;
  private final Provider serviceClientProvider;
  private final Provider stateUpdaterProvider;
  private final Provider managerImplProvider;
  private final Provider appUpdateManagerProvider;

  AppUpdateInjector(AppUpdateModule appUpdateModule, SplitModule splitModule) {
    // Each provider takes fields assigned on earlier lines, so these assignments must stay in this
    // order.
    this.contextProvider = new ContextModule(appUpdateModule);
    this.loggerProvider = Providers.memoize(new LoggerProvider(contextProvider));
    this.serviceClientProvider = Providers.memoize(new ServiceClientProvider(contextProvider, loggerProvider));
    this.stateUpdaterProvider = Providers.memoize(new InstallStateUpdaterProvider(contextProvider));
    this.managerImplProvider = Providers.memoize(new AppUpdateManagerProvider(serviceClientProvider, stateUpdaterProvider, contextProvider));
    this.appUpdateManagerProvider = Providers.memoize(new CheckedProvider(managerImplProvider));
  }

  public final AppUpdateManager appUpdateManager() {
    return (AppUpdateManager) appUpdateManagerProvider.get();
  }
}
