package splitinstall;

import internal.ComponentProvider;

import android.content.Context;

public final class EmulatedModuleStoreProvider implements ComponentProvider {
  private final ComponentProvider contextComponentProvider;

  public EmulatedModuleStoreProvider(ComponentProvider executorProvider) {
    contextComponentProvider = executorProvider;
  }

  @Override
  public final Object get() {
    ContextSupplier component = (ContextSupplier) contextComponentProvider;
    Context context = component.getContext();
    return new EmulatedModuleStore(context);
  }
}
