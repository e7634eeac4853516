package splitinstall;

import annotations.Nullable;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceLocator {
  private static final AtomicReference instance = new AtomicReference<>(null);

  public static void setInstance(ServiceInstance serviceInstance) {
    instance.compareAndSet(null, serviceInstance);
  }

  @Nullable
  static ServiceInstance getInstance() {
    return (ServiceInstance) instance.get();
  }
}
