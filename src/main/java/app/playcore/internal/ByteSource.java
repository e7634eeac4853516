/*
 * Closeable source of bytes. Subclasses report a total size and open a stream over a requested
 * range, and openStream asks for the whole source.
 */
package app.playcore.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource implements Closeable {
    public abstract long size();

    protected abstract InputStream openRange(long j, long j2) throws IOException;

    /**
     * This opens the range from offset 0 through size(). Because the method is synchronized,
     * size() and openRange are called under one lock on this object.
     */
    public final synchronized InputStream openStream() throws IOException {
        return openRange(0L, size());
    }
}
