package appupdate;

import app.annotations.KeepAnnotation;

import android.content.Context;

/**
 * Factory for {@link SplitInstallManager}.
 */
public final class AppUpdateManagerFactory {
  private AppUpdateManagerFactory() {
  }

  /**
   * Returns an {@link SplitInstallManager} for app updates.
   */
  @KeepAnnotation
  public static SplitInstallManager create(@KeepAnnotation Context context) {
    return Callbacks.injector(context).appUpdateManager();
  }
}
