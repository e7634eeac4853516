/*
 * Builds the local testing directory from the app's manifest meta-data under the app's external
 * files directory; it returns null when the entry is absent.
 */
package splitinstall;

import app.annotations.Nullable;
import app.playcore.internal.ComponentProvider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;

/** Provides the local testing directory. */
public final class LocalTestingDirSupplier implements ComponentProvider {
  private final ComponentProvider contextSource;

  public LocalTestingDirSupplier(ComponentProvider contextSource) {
    this.contextSource = contextSource;
  }

  @Override
  @Nullable
  public final File get() {
    // The provider given to the constructor must be a ContextSupplier, or this cast fails.
    Context context = ((ContextSupplier) contextSource).getContext();
    try {
      PackageManager pm = context.getPackageManager();
      ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = info.metaData;
      if (metaData != null) {
        String dir = metaData.getString("local_testing_dir");
        if (dir != null) {
          // For example, a value of "tests" gives a File named tests inside the external files
          // directory; this File is not created on disk here.
          return new File(context.getExternalFilesDir(null), dir);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // A package that cannot be found is treated the same as missing meta-data.
      return null;
    }
    return null;
  }
}
