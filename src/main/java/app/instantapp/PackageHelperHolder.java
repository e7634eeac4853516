/*
 * Lazily creates one PackageHelper shared through a static singleton, so every call returns the
 * same helper.
 */
package app.instantapp;

import app.annotations.Nullable;
import app.annotations.KeepAnnotation;
import app.keep.Keep;

import app.util.ApiHidden;

import android.content.Context;

/**
 * Holds one shared {@link PackageHelper}.
 */
@Keep
public class PackageHelperHolder {
  private static PackageHelperHolder instance = new PackageHelperHolder();

  @Nullable
  private PackageHelper helper = null;

  @Keep
  @KeepAnnotation
  public static PackageHelper getHelper(@KeepAnnotation Context context) {
    return instance.getOrCreateHelper(context);
  }

  /** Creates the helper on first use, preferring the application context. */
  @ApiHidden
  @KeepAnnotation
  public final synchronized PackageHelper getOrCreateHelper(@KeepAnnotation Context context) {
    // Synchronized, so concurrent first calls create one helper; the first caller's context fixes
    // it, and later contexts are ignored.
    if (helper == null) {
      // Prefers the application context, falling back to the given one when that is null.
      Context appContext = context.getApplicationContext() != null ?
          context.getApplicationContext() : context;
      helper = new PackageHelper(appContext);
    }
    return helper;
  }
}
