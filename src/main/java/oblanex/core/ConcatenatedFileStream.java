/*
 * At most one file is open at a time, held in currentStream; openNextFile closes it before opening
 * the next, and a null currentStream marks that every file has been read. The constructor opens
 * the first file at once, so a missing first file fails construction with an IOException. Each
 * element of the enumeration must be a File, or the cast fails.
 */
package oblanex.core;

import annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

/**
 * Reads the given files one after another as a single stream.
 */
public final class ConcatenatedFileStream extends InputStream {

    private final Enumeration files;
    private @Nullable
    InputStream currentStream;

    public ConcatenatedFileStream(Enumeration enumeration) throws IOException {
        this.files = enumeration;
        openNextFile();
    }

    @Override
    public final void close() throws IOException {
        // Clearing currentStream after closing makes later reads return -1 instead of touching a
        // closed file.
        super.close();
        InputStream inputStream = currentStream;
        if (inputStream != null) {
            inputStream.close();
            currentStream = null;
        }
    }

    final void openNextFile() throws IOException {
        InputStream inputStream = currentStream;
        if (inputStream != null) {
            inputStream.close();
        }
        currentStream = files.hasMoreElements() ? new FileInputStream((File) files.nextElement()) : null;
    }

    @Override
    public final int read() throws IOException {
        while (true) {
            InputStream inputStream = currentStream;
            if (inputStream == null) {
                return -1;
            }
            int readByte = inputStream.read();
            if (readByte != -1) {
                return readByte;
            }
            openNextFile();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (currentStream == null) {
            return -1;
        }
        Objects.requireNonNull(buffer);
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }
        // A result of -1 means the current file is spent, so the loop opens the next one; an empty
        // file is skipped this way.
        do {
            int bytesRead = currentStream.read(buffer, offset, length);
            // A single read never spans two files, so it can return fewer bytes than asked even
            // when later files hold more.
            if (bytesRead > 0) {
                return bytesRead;
            }
            openNextFile();
        } while (currentStream != null);
        return -1;
    }
}
