/*
 * Wraps a value readable through getValue, together with a validity check.
 */
package app.data;

import androidx.annotation.RecentlyNonNull;

public interface Resultable<T> {
    @RecentlyNonNull
    T getValue();

    boolean isValid();
}
