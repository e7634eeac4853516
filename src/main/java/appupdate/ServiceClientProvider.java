/*
 * Creates a new service client on each get. The context is read directly from contextProvider,
 * which must be a ContextModule, and the logger comes from loggerProvider.
 */
package appupdate;

import app.playcore.internal.Provider;
import internal.PlayLogger;

/** Provides the connection to the store's app update service. */
final class ServiceClientProvider implements Provider {
  private final Provider contextProvider;
  private final Provider loggerProvider;

  ServiceClientProvider(Provider contextProvider, Provider loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return new AppUpdateServiceClient(((ContextModule) contextProvider).context(), (PlayLogger) loggerProvider.get());
  }
}
