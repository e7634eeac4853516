/*
 * Fans DataObserver callbacks out to a set of registered observers, acting both as one observer
 * and as the registry for others. Each range callback and onInvalidated is forwarded with
 * unchanged arguments to every observer registered at that moment.
 */
package app.data;

import androidx.annotation.RecentlyNonNull;

import java.util.HashSet;

public final class CompositeListener implements DataObserver, DataObserver.Observable {

    /**
     * A HashSet, so registering the same observer twice keeps one entry and delivery order is
     * unspecified; registering or unregistering from inside a callback changes the set
     * mid-iteration and makes its iterator fail fast.
     */
    private HashSet<DataObserver> observers = new HashSet<>();

    @Override
    public void onItemRangeChanged(int position, int count) {
        for (DataObserver listener : observers) {
            listener.onItemRangeChanged(position, count);
        }
    }

    public boolean hasObservers() {
        return !this.observers.isEmpty();
    }

    @Override
    public void registerObserver(@RecentlyNonNull DataObserver dataObserver) {
        observers.add(dataObserver);
    }

    @Override
    public void onItemRangeInserted(int position, int count) {
        for (DataObserver listener : observers) {
            listener.onItemRangeInserted(position, count);
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int count) {
        for (DataObserver listener : observers) {
            listener.onItemRangeMoved(fromPosition, toPosition, count);
        }
    }

    @Override
    public void onItemRangeRemoved(int position, int count) {
        for (DataObserver listener : observers) {
            listener.onItemRangeRemoved(position, count);
        }
    }

    public void clearObservers() {
        this.observers.clear();
    }

    @Override
    public void onInvalidated() {
        for (DataObserver listener : observers) {
            listener.onInvalidated();
        }
    }

    @Override
    public void unregisterObserver(@RecentlyNonNull DataObserver dataObserver) {
        observers.remove(dataObserver);
    }
}
