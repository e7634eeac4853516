/*
 * Callbacks for changes to a range of items, given as a start position and a count, plus one for
 * wholesale invalidation; Observable lets observers be added and removed.
 */
package app.data;

import androidx.annotation.RecentlyNonNull;

public interface DataObserver {
    void onItemRangeChanged(int position, int count);

    void onItemRangeInserted(int position, int count);

    void onItemRangeMoved(int fromPosition, int toPosition, int count);

    void onItemRangeRemoved(int position, int count);

    void onInvalidated();

    interface Observable {
        void registerObserver(@RecentlyNonNull DataObserver dataObserver);

        void unregisterObserver(@RecentlyNonNull DataObserver dataObserver);
    }
}
