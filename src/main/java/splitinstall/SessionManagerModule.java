/*
 * Supplies a new split install manager on every get() call, built from whatever the four stored
 * providers return at that moment: the service client, the listener registry, and the regular and
 * emulated module stores.
 */
package splitinstall;

import internal.ComponentProvider;

/** Provides the {@link SplitInstallManagerImpl} over the service client, listener registry and module stores. */
final class SessionManagerModule implements ComponentProvider {
  private final ComponentProvider client;
  private final ComponentProvider listenerRegistry;
  private final ComponentProvider moduleStore;
  private final ComponentProvider emulatedModuleStore;

  SessionManagerModule(ComponentProvider client, ComponentProvider listenerRegistry, ComponentProvider moduleStore, ComponentProvider emulatedModuleStore) {
    this.client = client;
    this.listenerRegistry = listenerRegistry;
    this.moduleStore = moduleStore;
    this.emulatedModuleStore = emulatedModuleStore;
  }

  @Override
  public Object get() {
    // Each provider's value is cast to its expected type, so a provider that returns something
    // else throws ClassCastException here.
    return new SplitInstallManagerImpl((SplitInstallClient) client.get(), (ListenerRegistry) listenerRegistry.get(),
        (ModuleStore) moduleStore.get(), (EmulatedModuleStore) emulatedModuleStore.get());
  }
}
