/*
 * Builds a new manager on each get. The first two providers' objects are cast to the service
 * client and the install state updater, and the context provider must itself be a ContextModule,
 * because its context is read directly.
 */
package appupdate;

import app.playcore.internal.Provider;

/** Provides the app update manager. */
final class AppUpdateManagerProvider implements Provider {
  private final Provider connectionProvider;
  private final Provider listenerRegistryProvider;
  private final Provider contextProvider;

  AppUpdateManagerProvider(Provider connectionProvider, Provider listenerRegistryProvider, Provider contextProvider) {
    this.connectionProvider = connectionProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new AppUpdateManagerImpl((AppUpdateServiceClient) connectionProvider.get(), (InstallStateUpdater) listenerRegistryProvider.get(), ((ContextModule) contextProvider).context());
  }
}
