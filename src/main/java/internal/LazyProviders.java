package internal;

/** Turns providers into {@link Lazy} objects. */
public final class LazyProviders {
  private LazyProviders() {
  }

  public static Lazy toLazy(ComponentProvider provider) {
    return provider instanceof Lazy ? (Lazy) provider : (Lazy) DoubleCheck.provider(provider);
  }
}
