package splitinstall;

import internal.ExecutorProvider;

/** Provides the module's {@link ListenerRegistry}. */
final class ExecutorModule implements ExecutorProvider {
  private final SplitInstallModule module;

  ExecutorModule(SplitInstallModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return module.provideListenerRegistry();
  }
}
