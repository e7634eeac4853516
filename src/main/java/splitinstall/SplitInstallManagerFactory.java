/*
 * Public entry point: it looks up the SplitManager for the given context and returns its
 * SplitInstallManager. The private constructor blocks instantiation.
 */
package splitinstall;

import android.content.Context;

import app.annotations.KeepAnnotation;

public final class SplitInstallManagerFactory {

    private SplitInstallManagerFactory() {
    }

    @KeepAnnotation
    public static SplitInstallManager create(@KeepAnnotation Context context) {
        return SplitManagerFactory.get(context).getSplitInstallManager();
    }
}
