/*
 * Static checks that throw NullPointerException, IllegalArgumentException or IllegalStateException
 * when a condition fails. checkNotNull returns its argument, so it can guard a value inline in an
 * assignment.
 */
package app.service;

/**
 * Argument and state checks that throw on failure.
 */
public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing again.
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String format, Object... args) {
        if (!expression) {
            // The message is formatted only when the check fails, so passing arguments costs no
            // formatting on success.
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
