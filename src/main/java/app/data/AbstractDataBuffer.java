/*
 * Base for buffers whose rows live in one DataHolder. Subclasses supply get(position), while
 * counting, metadata, closing and both iterators are answered from the holder. A null holder is
 * treated as an empty, already closed buffer: count is 0, isClosed is true, metadata is null and
 * release does nothing.
 */
package app.data;

import app.annotations.Nullable;
import app.sdk.Keep;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
    @Keep
    @RecentlyNullable
    protected final DataHolder dataHolder;

    @Keep
    protected AbstractDataBuffer(@Nullable DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public void release() {
        if (dataHolder != null) {
            dataHolder.close();
        }
    }

    /**
     * Final so that any subclass cleanup goes in release, which keeps close and release behaving
     * the same.
     */
    @Override
    public final void close() {
        release();
    }

    @Override
    @RecentlyNonNull
    public abstract T get(int position);

    @Override
    public int getCount() {
        if (dataHolder == null) {
            return 0;
        }
        return dataHolder.getCount();
    }

    @Override
    @Deprecated
    public boolean isClosed() {
        return dataHolder == null || dataHolder.isClosed();
    }

    @Override
    @RecentlyNonNull
    public Iterator<T> iterator() {
        return new DataBufferIterator<>(this);
    }

    @RecentlyNullable
    @Override
    public final Bundle getMetadata() {
        if (dataHolder == null) {
            return null;
        }
        return dataHolder.getMetadata();
    }

    @Override
    @RecentlyNonNull
    public Iterator<T> reverseIterator() {
        return new ReverseDataBufferIterator<>(this);
    }
}
