package app.results;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.data.AbstractDataBuffer;
import app.data.DataBuffer;
import app.sdk.Keep;

import java.util.Iterator;

/**
 * Holds a buffer that is also a {@link Result} and exposes it as an {@link AbstractDataBuffer}
 * by delegating every call to it.
 *
 * @param <T> The type of the items in the buffer.
 * @param <R> The type of the wrapped buffer.
 */
@Keep
public class DataBufferWrapper<T, R extends DataBuffer<T> & Result> extends ValueHolder<R> implements DataBuffer<T> {

    /**
     * Creates a wrapper around the given buffer.
     *
     * @param dataHolder The databuffer to be held.
     */
    @Keep
    public DataBufferWrapper(@RecentlyNonNull R dataHolder) {
        super(dataHolder);
    }
    @Keep
    public DataBufferWrapper() {
    }

    /** Releases the buffer. */
    @Override
    public final void release() {
        (getValue()).release();
    }
    /**
     * Closes the wrapped buffer.
     */
    @Override
    public final void close() {
        (getValue()).close();
    }
    /**
     * Returns the item at the given position of the wrapped buffer.
     *
     * @param position The index of the desired item.
     * @return The T at the requested index.
     */
    @Override
    @RecentlyNonNull
    public final T get(int position) {
        return getValue().get(position);
    }

    /**
     * Returns the size of the wrapped buffer.
     *
     * @return The size of the buffer.
     */
    @Override
    public final int getCount() {
        return getValue().getCount();
    }
    /**
     * Returns whether the wrapped buffer has been closed.
     *
     * @return Whether or not the buffer has been closed.
     */
    @Override
    public final boolean isClosed() {
        return getValue().isClosed();
    }

    /**
     * Returns an iterator over the values in the wrapped buffer.
     */
    @Override
    @RecentlyNonNull
    public final Iterator<T> iterator() {
        return getValue().iterator();
    }

    /** Gets the {@link Bundle} of metadata for this buffer. */
    @Override
    @RecentlyNullable
    public final Bundle getMetadata() {
        return getValue().getMetadata();
    }

    /**
     * Returns the reverse iterator of the wrapped buffer.
     *
     * @return The reverse iterator.
     */
    @Override
    @RecentlyNonNull
    public final Iterator<T> reverseIterator() {
        return (getValue()).reverseIterator();
    }
}
