package app.playcore.internal;

import android.content.Context;

/** Hands out the application context of a context. */
public final class ContextProvider {
  private ContextProvider() {
  }

  public static Context get(Context context) {
    Context applicationContext = context.getApplicationContext();
    return applicationContext != null ? applicationContext : context;
  }
}
