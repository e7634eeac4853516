/*
 * Exception carrying a non-zero install status code; its message pairs the code with looked-up
 * text.
 */
package app.install.play;

import app.errors.StatusException;
import app.status.InstallErrorMessages;
import app.status.SessionStatusDef;

public class InstallException extends StatusException {
    private @SessionStatusDef final int errorCode;

    public InstallException(@SessionStatusDef int errorCode) {
        super(String.format("Install Error(%d): %s", errorCode, InstallErrorMessages.getMessage(errorCode)));
        // Super must run first, so the message is already built when a zero code gets rejected.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
        this.errorCode = errorCode;
    }

    @Override
    public @SessionStatusDef int getErrorCode() {
        return this.errorCode;
    }

}
