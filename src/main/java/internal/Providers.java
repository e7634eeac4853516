package internal;

import app.playcore.internal.Provider;

/** Wraps providers so that each creates its object once. */
public final class Providers {
  private Providers() {
  }

  public static Provider memoize(Provider provider) {
    return new Provider() {
      private Object instance;

      @Override
      public synchronized Object get() {
        if (instance == null) {
          instance = provider.get();
        }
        return instance;
      }
    };
  }
}
