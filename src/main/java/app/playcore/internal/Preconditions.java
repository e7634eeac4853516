/*
 * Guard helpers that throw NullPointerException or IllegalStateException with a message supplied
 * by the caller.
 */
package app.playcore.internal;

public final class Preconditions {
    public static Object checkNotNull(Object reference, Object obj) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException((String) obj);
    }

    public static void checkState(boolean expression, Object obj) {
        if (!expression) {
            // String.valueOf accepts any object, so a null message becomes the text "null".
            throw new IllegalStateException(String.valueOf(obj));
        }
    }
}
