/*
 * Records whether a package passed a signature check and, for a failure, its message and optional
 * cause; checkSuccess turns a failure into a SecurityException naming the package.
 */
package app.common;

import app.annotations.Nullable;

/** Outcome of a package signature check. */
public final class VerificationResult {
    private final String packageName;
    private final boolean allowed;
    @Nullable private final String errorMessage;
    @Nullable private final Throwable cause;

    private VerificationResult(String packageName, boolean allowed, @Nullable String errorMessage, @Nullable Throwable cause) {
        this.packageName = packageName;
        this.allowed = allowed;
        this.errorMessage = errorMessage;
        this.cause = cause;
    }

    static VerificationResult createError(String packageName, String errorMessage, @Nullable Throwable cause) {
        return new VerificationResult(packageName, false, errorMessage, cause);
    }

    static VerificationResult fromStatus(String packageName, int statusCode) {
        return new VerificationResult(packageName, true, null, null);
    }

    public boolean isAllowed() {
        return allowed;
    }

    /** A failure that came with a cause, such as an I/O error, may pass when asked again. */
    public boolean isTransient() {
        // Allowed results are never transient; a failure without a cause counts as final.
        return !allowed && cause != null;
    }

    public void checkSuccess() {
        if (!allowed) {
            // The message joins package name and error, e.g. package p failing with "single cert
            // required" gives "p: single cert required".
            throw new SecurityException(packageName + ": " + errorMessage, cause);
        }
    }
}
