/*
 * Builds a new ModuleStore on each get() call, using as the Context the value returned by the
 * wrapped provider's own get().
 */
package splitinstall;

import internal.ComponentProvider;

import android.content.Context;

public final class ModuleStoreProvider implements ComponentProvider {
  private final ComponentProvider contextProvider;

  public ModuleStoreProvider(ComponentProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    return new ModuleStore(context);
  }
}
