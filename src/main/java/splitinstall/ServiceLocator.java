/*
 * Holds one process-wide InstalledModulesProvider. compareAndSet keeps only the first value passed
 * in and ignores later ones, and getInstance returns null until then.
 */
package splitinstall;

import annotations.Nullable;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceLocator {
  private static final AtomicReference instance = new AtomicReference<>(null);

  public static void setInstance(InstalledModulesProvider serviceInstance) {
    instance.compareAndSet(null, serviceInstance);
  }

  @Nullable
  static InstalledModulesProvider getInstance() {
    return (InstalledModulesProvider) instance.get();
  }
}
