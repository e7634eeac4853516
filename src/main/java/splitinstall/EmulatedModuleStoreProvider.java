/*
 * Builds a new EmulatedModuleStore on each get() call. The wrapped provider must itself be a
 * ContextSupplier, since it is cast and asked for its Context.
 */
package splitinstall;

import internal.ComponentProvider;

import android.content.Context;

public final class EmulatedModuleStoreProvider implements ComponentProvider {
  private final ComponentProvider contextComponentProvider;

  public EmulatedModuleStoreProvider(ComponentProvider contextProvider) {
    contextComponentProvider = contextProvider;
  }

  @Override
  public final Object get() {
    ContextSupplier component = (ContextSupplier) contextComponentProvider;
    Context context = component.getContext();
    return new EmulatedModuleStore(context);
  }
}
