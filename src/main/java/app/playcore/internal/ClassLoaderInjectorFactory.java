/*
 * Picks a class-loader injection strategy from the running Android API level and returns a new
 * instance on every call.
 */
package app.playcore.internal;

import android.os.Build;

public final class ClassLoaderInjectorFactory {
    public static ClassLoaderInjector create() {
        int i = Build.VERSION.SDK_INT;
        if (i >= 21) {
            switch (i) {
                // Levels 21 and 22 share the same strategy.
                case 21:
                    return new ZipDexStrategy();
                case 22:
                    return new ZipDexStrategy();
                case 23:
                    return new ZipDexUtil();
                case 24:
                    return new ZipDexInstaller();
                case 25:
                    return new ZipArchiveLoader();
                case 26:
                    return new PathArchiveLoader();
                case 27:
                    // On level 27, a final release (PREVIEW_SDK_INT 0) gets the level 26 strategy.
                    // A preview build gets the strategy used for later levels.
                    return Build.VERSION.PREVIEW_SDK_INT == 0 ? new PathArchiveLoader() : new PathDexStrategy();
                // Levels 28 and above land here.
                default:
                    return new PathDexStrategy();
            }
        }
        // Levels below 21 have no strategy and fail with an AssertionError.
        throw new AssertionError("Unsupported Android Version");
    }
}
