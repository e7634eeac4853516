package splitinstall;

import internal.ExecutorProvider;

/** Provides the {@link SplitInstallManagerImpl} over the service client, listener registry and module stores. */
final class SessionManagerModule implements ExecutorProvider {
  private final ExecutorProvider client;
  private final ExecutorProvider listenerRegistry;
  private final ExecutorProvider moduleStore;
  private final ExecutorProvider emulatedModuleStore;

  SessionManagerModule(ExecutorProvider client, ExecutorProvider listenerRegistry, ExecutorProvider moduleStore, ExecutorProvider emulatedModuleStore) {
    this.client = client;
    this.listenerRegistry = listenerRegistry;
    this.moduleStore = moduleStore;
    this.emulatedModuleStore = emulatedModuleStore;
  }

  @Override
  public Object get() {
    return new SplitInstallManagerImpl((SplitInstallClient) client.get(), (ListenerRegistry) listenerRegistry.get(),
        (ModuleStore) moduleStore.get(), (EmulatedModuleStore) emulatedModuleStore.get());
  }
}
