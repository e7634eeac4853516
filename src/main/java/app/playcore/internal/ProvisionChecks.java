/*
 * Guards for provided values: one rejects a null return, and the other fails with
 * IllegalStateException when a required value is unset.
 */
package app.playcore.internal;

import java.util.Objects;

public final class ProvisionChecks {
    public static Object checkNotNullProvision(Object value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static void checkSet(Object value, Class aClass) {
        if (value == null) {
            // For a class with canonical name a.B, the message is "a.B must be set".
            throw new IllegalStateException(String.valueOf(aClass.getCanonicalName()).concat(" must be set"));
        }
    }
}
