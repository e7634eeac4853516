package splitinstall;

import internal.ExecutorProvider;

import android.content.Context;

public final class EmulatedModuleStoreProvider implements ExecutorProvider {
  private final ExecutorProvider contextComponentProvider;

  public EmulatedModuleStoreProvider(ExecutorProvider executorProvider) {
    contextComponentProvider = executorProvider;
  }

  @Override
  public final Object get() {
    ContextSupplier component = (ContextSupplier) contextComponentProvider;
    Context context = component.getContext();
    return new EmulatedModuleStore(context);
  }
}
