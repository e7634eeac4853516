package splitinstall;

import internal.ComponentProvider;

/** Provides the module's {@link ListenerRegistry}. */
final class ExecutorModule implements ComponentProvider {
  private final SplitInstallModule module;

  ExecutorModule(SplitInstallModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return module.provideListenerRegistry();
  }
}
