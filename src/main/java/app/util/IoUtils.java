/*
 * Stream helpers that read a whole stream into a byte array, copy between streams, spot gzip data
 * by its header, and close without throwing. The two-argument copy, toByteArrayAndClose and the
 * two-argument toByteArray all route through the four-argument copy; the one-argument toByteArray
 * runs its own 4096-byte loop instead. Streams are closed only on the shouldClose path, which
 * calls closeQuietly on both ends.
 */
package app.util;

import app.annotations.api.Keep;
import app.annotations.KeepAnnotation;
import app.util.ApiHidden;
import app.service.Preconditions;

import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

import javax.annotation.Nullable;

@Deprecated
@Keep
@ApiHidden
public final class IoUtils {
    private IoUtils() {
    }

    @Deprecated
    @KeepAnnotation
    @Keep
    public static byte[] toByteArray(@KeepAnnotation InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Preconditions.checkNotNull(inputStream);
        Preconditions.checkNotNull(baos);
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 and never closes the stream, so the caller still owns it.
        while (true) {
            int count = inputStream.read(buffer);
            if (count == -1) {
                return baos.toByteArray();
            }
            baos.write(buffer, 0, count);
        }
    }

    @Deprecated
    @KeepAnnotation
    @Keep
    public static byte[] toByteArrayAndClose(@KeepAnnotation InputStream inputStream) throws IOException {
        return toByteArray(inputStream, true);
    }

    @Deprecated
    @KeepAnnotation
    @Keep
    public static byte[] toByteArray(@KeepAnnotation InputStream inputStream, boolean shouldClose) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Uses a 1024-byte buffer; when shouldClose is true the in-memory output is closed too,
        // which has no effect on a ByteArrayOutputStream, so toByteArray still returns all the
        // bytes.
        copy(inputStream, baos, shouldClose, 1024);
        return baos.toByteArray();
    }

    @Deprecated
    @Keep
    public static long copy(@KeepAnnotation InputStream input, @KeepAnnotation OutputStream output) throws IOException {
        return copy(input, output, false, 1024);
    }

    @Deprecated
    @Keep
    public static long copy(@KeepAnnotation InputStream input, @KeepAnnotation OutputStream output, boolean shouldClose, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        // The count is a long, so totals past Integer.MAX_VALUE bytes do not overflow.
        long total = 0;

        try {
            while (true) {
                int count = input.read(buffer, 0, bufferSize);
                if (count == -1) {
                    break;
                }

                total += count;
                output.write(buffer, 0, count);
            }
        } finally {
            if (shouldClose) {
                closeQuietly(input);
                closeQuietly(output);
            }
        }

        return total;
    }

    // Checks for the two-byte gzip magic number (0x1f 0x8b)
    @Keep
    public static boolean isGzipped(@KeepAnnotation byte[] bytes) {
        // Masking with 255 stops the negative byte 0x8b from sign-extending, and the first byte
        // takes the low position, so {0x1f, 0x8b} gives 0x8b1f, the value of GZIP_MAGIC. Arrays
        // shorter than two bytes return false.
        if (bytes.length > 1 && ((bytes[1] & 255) << 8 | bytes[0] & 255) == GZIPInputStream.GZIP_MAGIC) {
            return true;
        } else {
            return false;
        }
    }

    @Keep
    public static void closeQuietly(@Nullable ParcelFileDescriptor fd) {
        if (fd != null) {
            try {
                fd.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Keep
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
