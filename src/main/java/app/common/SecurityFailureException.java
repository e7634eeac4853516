package app.common;

/** Thrown when signatures are checked before the checker knows its context. */
final class SecurityFailureException extends IllegalStateException {
    SecurityFailureException() {
        super("signature checker is not initialised");
    }
}
