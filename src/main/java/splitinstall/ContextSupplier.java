/*
 * Hands out the Context held by a split install module, checked for null, through both the generic
 * provider call and a typed getter.
 */
package splitinstall;

import app.playcore.internal.ComponentProvider;
import app.playcore.internal.ProvisionChecks;

import android.content.Context;

public final class ContextSupplier implements ComponentProvider {
  private final SplitInstallModule contextSource;

  public ContextSupplier(SplitInstallModule contextSource) {
    this.contextSource = contextSource;
  }

  @Override
  public final Context get() {
    // Delegates so that both entry points share the same null check.
    return getContext();
  }

  /** Provides {@link Context} used for {@link SplitManager} creation. */
  public final Context getContext() {
    Context context = contextSource.getContext();
    ProvisionChecks.checkNotNullProvision(context);
    return context;
  }
}
