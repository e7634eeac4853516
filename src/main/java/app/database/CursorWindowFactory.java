/*
 * Creates a CursorWindow, and uses the requested size only on platforms that accept one.
 */
package app.database;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;

import android.database.CursorWindow;
import android.os.Build;

public final class CursorWindowFactory {
    private CursorWindowFactory() {
    }

    @KeepAnnotation
    public static CursorWindow createCursorWindow(@Nullable String name, long maxSize) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new CursorWindow(name, maxSize);
        }
        // Before API 28 the only constructor available takes just a name, so maxSize is ignored
        // and the platform's default window size applies.
        return new CursorWindow(name);
    }
}
