/*
 * Walks the buffer backward by index, from the last row down to row 0.
 */
package app.data;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a {@link DataBuffer} from its last row to its first. */
class ReverseDataBufferIterator<T> implements Iterator<T> {
    private final DataBuffer<T> buffer;
    private int position;

    ReverseDataBufferIterator(DataBuffer<T> buffer) {
        this.buffer = buffer;
        // Starts one past the last row, and the count is read only here. next pre-decrements, so a
        // count of 3 yields rows 2, 1 and 0. A count of 0 yields nothing.
        this.position = buffer.getCount();
    }

    @Override
    public boolean hasNext() {
        return position > 0;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException("Cannot move the iterator before the first row");
        }
        return buffer.get(--position);
    }
}
