package splitinstall;

import internal.ExecutorProvider;

import android.content.Context;

public final class SplitInstallManagerProvider implements ExecutorProvider {
  private final ExecutorProvider contextComponentProvider;

  public SplitInstallManagerProvider(ExecutorProvider executorProvider) {
    contextComponentProvider = executorProvider;
  }

  @Override
  public final Object get() {
    ContextSupplier component = (ContextSupplier) contextComponentProvider;
    Context context = component.getContext();
    return new SplitInstallClient(context, context.getPackageName());
  }
}
