/*
 * Creates a new SplitInstallClient on each get() call. It uses the Context from the wrapped
 * provider, which must be a ContextSupplier, together with that context's own package name.
 */
package splitinstall;

import internal.ComponentProvider;

import android.content.Context;

public final class SplitInstallClientProvider implements ComponentProvider {
  private final ComponentProvider contextComponentProvider;

  public SplitInstallClientProvider(ComponentProvider contextProvider) {
    contextComponentProvider = contextProvider;
  }

  @Override
  public final Object get() {
    ContextSupplier component = (ContextSupplier) contextComponentProvider;
    Context context = component.getContext();
    return new SplitInstallClient(context, context.getPackageName());
  }
}
