/*
 * Single enum instance that keeps the current SplitInstallService in a static atomic reference.
 * setService replaces any earlier value, and getService returns null until one has been set.
 */
package splitinstall;

import annotations.Nullable;

import java.util.concurrent.atomic.AtomicReference;

public enum ServiceHolder implements SplitInstallProvider {
  INSTANCE;

  private ServiceHolder() {
  }

  private static final AtomicReference service = new AtomicReference<>(null);

  public final void setService(SplitInstallService splitInstallService) {
    service.set(splitInstallService);
  }

  @Override
  @Nullable
  public final SplitInstallService getService() {
    return (SplitInstallService) service.get();
  }
}
