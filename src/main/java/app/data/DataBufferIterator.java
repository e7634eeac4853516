/*
 * Walks the buffer forward by index, asking getCount on every hasNext, so the end follows the
 * buffer's current row count.
 */
package app.data;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a {@link DataBuffer} from its first row to its last. */
class DataBufferIterator<T> implements Iterator<T> {
    protected final DataBuffer<T> buffer;
    /**
     * -1 means before the first row. next pre-increments, so the first call reads row 0. With a
     * count of 2 it returns rows 0 and 1, and then 1 < 1 is false.
     */
    protected int position = -1;

    DataBufferIterator(DataBuffer<T> buffer) {
        this.buffer = buffer;
    }

    @Override
    public boolean hasNext() {
        return position < buffer.getCount() - 1;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException("Cannot advance the iterator beyond " + position);
        }
        return buffer.get(++position);
    }
}
