/*
 * Deprecated helpers that join SQL selection strings and their argument arrays.
 */
package app.database;

import android.text.TextUtils;

@Deprecated
public final class SqlUtils {
    private SqlUtils() {
    }

    @Deprecated
    public static String combineSelections(String origSelection,
                                           String newSelection) {
        // An empty or null original returns newSelection unchanged, even when that is empty or
        // null too.
        if (TextUtils.isEmpty(origSelection)) {
            return newSelection;
        } else if (TextUtils.isEmpty(newSelection)) {
            return origSelection;
        } else {
            // The parentheses keep an OR inside either part grouped: ("a=1 OR b=2", "c=3") gives
            // "(a=1 OR b=2) AND (c=3)".
            return "(" + origSelection + ") AND (" + newSelection + ")";
        }
    }

    @Deprecated
    public static String[] concatArrays(String[] source, String[] extraArgs) {
        // Returns extraArgs itself, not a copy; a non-empty source with a null extraArgs throws
        // NullPointerException when its length is read.
        if (source == null || source.length == 0) {
            return extraArgs;
        }

        String[] resultArgs = new String[source.length + extraArgs.length];
        System.arraycopy(source, 0, resultArgs, 0, source.length);
        System.arraycopy(extraArgs, 0, resultArgs, source.length, extraArgs.length);
        return resultArgs;
    }
}
