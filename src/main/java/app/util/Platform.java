package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** What kind of device the app runs on. */
public final class Platform {

    private Platform() {
    }

    public static boolean isWear(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }
}
