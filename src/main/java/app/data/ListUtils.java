/*
 * Unwraps Resultable items from a list, an array or any iterable into a new list of their getValue
 * results, keeping the source order.
 */
package app.data;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;

public final class ListUtils {

    @RecentlyNonNull
    public static <T, E extends Resultable<T>> ArrayList<T> resolveList(@RecentlyNonNull ArrayList<E> arrayList) {
        // The list and array variants know their size up front and presize the result; an empty
        // input yields an empty list.
        final ArrayList<T> values = new ArrayList<>(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            values.add(arrayList.get(i).getValue());
        }
        return values;
    }
    @RecentlyNonNull
    public static <T, E extends Resultable<T>> ArrayList<T> resolveArray(@RecentlyNonNull E[] array) {
        ArrayList<T> arrayList = new ArrayList<>(array.length);
        for (E values : array) {
            arrayList.add(values.getValue());
        }
        return arrayList;
    }

    @RecentlyNonNull
    public static <T, E extends Resultable<T>> ArrayList<T> resolveIterable(@RecentlyNonNull Iterable<E> iterable) {
        // No size is known for an arbitrary iterable, so the list grows as items arrive.
        ArrayList<T> arrayList = new ArrayList<>();
        for (Resultable<T> it : iterable) {
            arrayList.add(it.getValue());
        }
        return arrayList;
    }
}
