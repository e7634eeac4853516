package splitinstall;

import internal.ExecutorProvider;

import android.content.Context;

public final class ModuleStoreProvider implements ExecutorProvider {
  private final ExecutorProvider contextProvider;

  public ModuleStoreProvider(ExecutorProvider executorProvider) {
    contextProvider = executorProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    return new ModuleStore(context);
  }
}
