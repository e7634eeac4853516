package app.common;

import android.content.Intent;

/** Play services is unavailable, and the intent leads the user to repair it. */
public final class RepairableException extends UserRecoverableException {
    public final int errorCode;

    RepairableException(int errorCode, String message, Intent intent) {
        super(message, intent);
        this.errorCode = errorCode;
    }
}
