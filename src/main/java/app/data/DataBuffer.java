/*
 * Contract for a closeable, index-addressable buffer of items that can be walked forward or
 * backward; release and close both end its use, and getMetadata may return null.
 */
package app.data;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import api.internal.Releasable;
import app.sdk.Keep;

import java.io.Closeable;
import java.util.Iterator;

public interface DataBuffer<T> extends Iterable<T>, Releasable, Closeable {
    @Override
    void release();
    @Override
    void close();

    @RecentlyNonNull
    T get(int position);

    int getCount();

    @Deprecated
    boolean isClosed();

    @Override
    @RecentlyNonNull
    Iterator<T> iterator();

    @RecentlyNullable
    @Keep
    Bundle getMetadata();

    @RecentlyNonNull
    Iterator<T> reverseIterator();
}
