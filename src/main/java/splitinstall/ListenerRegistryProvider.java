/*
 * Calls SplitInstallModule.provideListenerRegistry on every get() and returns its result as an
 * Object.
 */
package splitinstall;

import internal.ComponentProvider;

/** Provides the module's {@link ListenerRegistry}. */
final class ListenerRegistryProvider implements ComponentProvider {
  private final SplitInstallModule module;

  ListenerRegistryProvider(SplitInstallModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return module.provideListenerRegistry();
  }
}
