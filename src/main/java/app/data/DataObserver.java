package app.data;

import androidx.annotation.RecentlyNonNull;

public interface DataObserver {
    void onItemRangeChanged(int i, int i2);

    void onItemRangeInserted(int i, int i2);

    void onItemRangeMoved(int i, int i2, int i3);

    void onItemRangeRemoved(int i, int i2);

    void onInvalidated();

    interface Observable {
        void registerObserver(@RecentlyNonNull DataObserver dataObserver);

        void unregisterObserver(@RecentlyNonNull DataObserver dataObserver);
    }
}
