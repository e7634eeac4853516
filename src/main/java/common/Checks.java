/*
 * Provides a null check that returns its argument, so it can be used inline in an assignment.
 */
package common;

/** Argument checks. */
public final class Checks {

    private Checks() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
