package appupdate;

import app.annotations.KeepAnnotation;

import android.content.Context;

/**
 * Factory for {@link AppUpdateManager}.
 */
public final class AppUpdateManagerFactory {
  private AppUpdateManagerFactory() {
  }

  /**
   * Returns an {@link AppUpdateManager} for app updates.
   */
  @KeepAnnotation
  public static AppUpdateManager create(@KeepAnnotation Context context) {
    return InjectorHolder.injector(context).appUpdateManager();
  }
}
