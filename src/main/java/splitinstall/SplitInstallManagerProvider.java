package splitinstall;

import internal.ComponentProvider;

import android.content.Context;

public final class SplitInstallManagerProvider implements ComponentProvider {
  private final ComponentProvider contextComponentProvider;

  public SplitInstallManagerProvider(ComponentProvider executorProvider) {
    contextComponentProvider = executorProvider;
  }

  @Override
  public final Object get() {
    ContextSupplier component = (ContextSupplier) contextComponentProvider;
    Context context = component.getContext();
    return new SplitInstallClient(context, context.getPackageName());
  }
}
