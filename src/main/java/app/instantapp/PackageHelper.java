package app.instantapp;

import app.annotations.KeepAnnotation;
import app.keep.Keep;

import app.util.SdkVersions;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

import android.util.Pair;

/**
 * Utility class for package management.
 */
@Keep
public class PackageHelper {
  @KeepAnnotation
  protected final Context context;

  public PackageHelper(@KeepAnnotation Context context) {
    this.context = context;
  }

  /**
   * Check the result of {@link Context#checkCallingOrSelfPermission(String)}.
   *
   * @param permission The name of the permission to check.
   */
  @Keep
  public int checkCallingPermission(@KeepAnnotation String permission) {
    return context.checkCallingOrSelfPermission(permission);
  }

  /**
   * Returns a label and icon to represent an application's package.
   * @param pkgName The full name of the application's package for which an icon and label is requested.
   * @throws PackageManager.NameNotFoundException
   */
  @Keep
  @KeepAnnotation
  public Pair<CharSequence, Drawable> getAppLabelAndIcon(@KeepAnnotation
      String pkgName) throws PackageManager.NameNotFoundException {
    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);
    return Pair.create(context.getPackageManager().getApplicationLabel(applicationInfo),
        context.getPackageManager().getApplicationIcon(applicationInfo));
  }

  /**
   * Check whether a given package has been granted a permission.
   * @param permName The name of the permission to check.
   * @param pkgName The name of the package to check.
   */
  @Keep
  public int checkPermission(@KeepAnnotation String permName, @KeepAnnotation String pkgName) {
    return context.getPackageManager().checkPermission(permName, pkgName);
  }

  /**
   * Retrieves all of the information we know about a particular package/application.
   * @param packageName The full name (i.e. com.google.apps.contacts) of an application.
   * @param flag Additional option flags. Use any combination of GET_META_DATA to modify the data(or to be returned).
   * @throws PackageManager.NameNotFoundException
   */
  @Keep
  @KeepAnnotation
  public ApplicationInfo getApplicationInfo(@KeepAnnotation String packageName,
      int flag) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flag);
  }

  /**
   * Retrieves all of the information we know about a particular package/application.
   * @param packageName The full name (i.e. com.google.apps.contacts) of an application.
   * @param flag Additional option flags. Use any combination of GET_META_DATA to modify the data(or to be returned).
   * @throws PackageManager.NameNotFoundException
   */
  @Keep
  @KeepAnnotation
  public PackageInfo getPackageInfo(@KeepAnnotation String packageName,
      int flag) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flag);
  }

  // Checks whether the package name belongs to the uid.
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public final boolean isPackageOwnedByUid(int uid, @KeepAnnotation String packageName) {
    if (SdkVersions.isAtLeastApi19()) {
      try {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (manager != null) {
          manager.checkPackage(uid, packageName);
          return true; // No exception thrown, package name is owned by the UID.
        } else {
          throw new NullPointerException(
              "context.getSystemService(Context.APP_OPS_SERVICE) is null");
        }
      } catch (SecurityException unused) {
        // Not owned by the uid.
      }
    } else {
      String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
      if (packageName != null && packageNames != null) {
        for (int i = 0; i < packageNames.length; i++) {
          if (packageName.equals(packageNames[i])) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Keep
  public boolean isCallerInstantApp () {
    if (Binder.getCallingUid() == Process.myUid()) {
      return InstantAppDetector.isInstantApp(context);
    } else {
      // On API 26 and above, ask the package manager about the calling package.
      if (SdkVersions.isAtLeastApi26()) {
        String callingPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (callingPackage != null) {
          return context.getPackageManager().isInstantApp(callingPackage);
        }
      }
      return false;
    }
  }

  /**
   * Returns the label associated with an application.
   * @param packageName The full name of the application's package to return its label.
   * @throws PackageManager.NameNotFoundException
   */
  @Keep
  @KeepAnnotation
  public CharSequence getApplicationLabel(@KeepAnnotation String packageName) throws
      PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationLabel(
        context.getPackageManager().getApplicationInfo(packageName, 0));
  }
}
