/*
 * Maps a Play services availability code to fixed English message and button text. Neither method
 * reads the context parameter, so the text never depends on the device's locale.
 */
package common;

import android.content.Context;

/** The text shown for a Play services availability code. */
public final class ErrorStrings {
    /**
     * Indexed by error code. Slot 0 is null and is never read, because getErrorButtonText only
     * indexes 1 to 3.
     */
    private static final String[] BUTTONS = {null, "Install", "Update", "Enable"};

    private ErrorStrings() {
    }

    public static String getErrorMessage(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "This app won't run unless you install Google Play services.";
            case 2:
                return "This app won't run unless you update Google Play services.";
            case 3:
                return "This app won't run unless you enable Google Play services.";
            case 18:
                return "Google Play services is updating.";
            default:
                return "This app is having trouble with Google Play services (" + errorCode + ").";
        }
    }

    public static String getErrorButtonText(Context context, int errorCode) {
        // Codes 1 to 3 give Install, Update and Enable. Any other code, including 0, negatives and
        // 18, gives OK. For example, code 4 is not below the array length 4, so it gives OK.
        return errorCode > 0 && errorCode < BUTTONS.length ? BUTTONS[errorCode] : "OK";
    }
}
