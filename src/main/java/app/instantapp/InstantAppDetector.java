package app.instantapp;

import app.annotations.Nullable;
import app.annotations.KeepAnnotation;
import app.keep.Keep;

import app.util.SdkVersions;

import android.content.Context;

/**
 * This class provides the utility to check if the current app is an instant app.
 */
@Keep
public class InstantAppDetector {
  private static Context appContext;
  @Nullable
  private static Boolean cachedInstantApp;

  /**
   * To detect an instant app.
   * On API 26 and above this asks the package manager; below that, it checks whether the
   * instant apps runtime class can be loaded. The result is cached per application context.
   *
   * @return true if and only if the current app is an instant app.
   */
  @Keep
  public static synchronized boolean isInstantApp(@KeepAnnotation Context context) {
    final Context currentContext = context.getApplicationContext();

    // Use a cached value when the context has not changed.
    if (appContext != null && cachedInstantApp != null && appContext == currentContext) {
      return cachedInstantApp;
    }
    cachedInstantApp = null;

    if (SdkVersions.isAtLeastApi26()) {
      cachedInstantApp = currentContext.getPackageManager().isInstantApp();
    } else {
      try {
        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        cachedInstantApp = true;
      } catch (ClassNotFoundException e) {
        cachedInstantApp = false;
      }
    }
    appContext = currentContext;
    return cachedInstantApp;
  }
}
