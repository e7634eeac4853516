package splitinstall;

import app.playcore.internal.ExecutorProvider;
import app.playcore.internal.ExecutorRegistry;

import android.content.Context;

public final class ContextSupplier implements ExecutorProvider {
  private final SplitInstallModule contextSource;

  public ContextSupplier(SplitInstallModule contextSource) {
    this.contextSource = contextSource;
  }

  @Override
  public final Context get() {
    return getContext();
  }

  /** Provides {@link Context} used for {@link SplitManager} creation. */
  public final Context getContext() {
    Context context = contextSource.getContext();
    ExecutorRegistry.checkNotNullProvision(context);
    return context;
  }
}
