/*
 * A checked exception carrying a message and an Intent; getIntent returns a new Intent copied from
 * the stored one, so changes by callers don't reach it.
 */
package app.common;

import android.content.Intent;

import app.annotations.KeepAnnotation;

public class UserRecoverableException extends Exception {
    private final Intent intent;

    public UserRecoverableException(@KeepAnnotation String msg,
                                    @KeepAnnotation Intent intent) {
        super(msg);
        this.intent = intent;
    }

    @KeepAnnotation
    public Intent getIntent() {
        return new Intent(this.intent);
    }
}
