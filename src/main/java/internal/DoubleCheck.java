/*
 * Memoizes a provider with double-checked locking. The first get calls the wrapped provider under
 * the lock, publishes the result through a volatile field, then drops the provider.
 */
package internal;

/** Wraps a provider so that its object is created once, on first use. */
public final class DoubleCheck implements app.playcore.internal.ComponentProvider, Lazy {
  /**
   * A private sentinel distinct from null, so a provider that returns null still counts as already
   * created.
   */
  private static final Object UNSET = new Object();
  private ComponentProvider provider;
  private volatile Object instance = UNSET;

  private DoubleCheck(ComponentProvider provider) {
    this.provider = provider;
  }

  public static app.playcore.internal.ComponentProvider provider(ComponentProvider provider) {
    return provider instanceof DoubleCheck ? (DoubleCheck) provider : new DoubleCheck(provider);
  }

  @Override
  public Object get() {
    Object result = instance;
    if (result == UNSET) {
      synchronized (this) {
        // Read again under the lock, because another thread may have created the object between
        // the unlocked check and taking the lock.
        result = instance;
        if (result == UNSET) {
          result = provider.get();
          instance = result;
          // Releasing the provider lets it be garbage collected once the object exists. This line
          // is reached at most once, inside the lock.
          provider = null;
        }
      }
    }
    return result;
  }
}
