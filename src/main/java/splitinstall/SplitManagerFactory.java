package splitinstall;

import app.playcore.internal.ContextProvider;

import android.content.Context;

/** Factory for {@link SplitManager}. */
public final class SplitManagerFactory {
  private static SplitManager instance;

  /**
   * Returns an instance of {@link SplitManager}.
   *
   * @param context The {@link Context} from which the manager is created.
   */
  public static synchronized SplitManager get(Context context) {
    if (instance == null) {
        SplitManagerBuilder builder = new SplitManagerBuilder(null);
      builder.module(new SplitInstallModule(ContextProvider.get(context)));

      instance = builder.build();
    }
    return instance;
  }
}
