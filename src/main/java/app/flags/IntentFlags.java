package app.flags;

import android.app.PendingIntent;

/** Flags every pending intent made by the app carries. */
public final class IntentFlags {
    public static final int DEFAULT = PendingIntent.FLAG_IMMUTABLE;

    private IntentFlags() {
    }
}
