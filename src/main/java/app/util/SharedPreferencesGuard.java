/*
 * Blocks world-readable shared preferences with a single static method that always throws.
 */
package app.util;

import app.annotations.api.Keep;
import app.annotations.KeepAnnotation;

import android.content.Context;
import android.content.SharedPreferences;

@Keep
public class SharedPreferencesGuard {
    /**
     * Private, so the class is reached only through its static method.
     */
    private SharedPreferencesGuard() {}

    @Deprecated
    @Keep
    public static void throwWorldReadable(@KeepAnnotation Context context, @KeepAnnotation SharedPreferences.Editor editor, @KeepAnnotation String key) {
        // Ignores all three arguments and never returns normally, so the editor and key are left
        // untouched.
        throw new IllegalStateException("world-readable shared preferences should only be used by apk");
    }
}
