package app.playcore.internal;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipArchiveUtils {
    public static long getCentralDirectoryOffset(ByteBuffer eocdBuffer) {
        checkLittleEndian(eocdBuffer);
        int offset = eocdBuffer.position() + 16;
        return readUnsignedInt(eocdBuffer, offset);
    }

    private static long readUnsignedInt(ByteBuffer byteBuffer, int i) {
        return byteBuffer.getInt(i) & 4294967295L;
    }

    public static long getCentralDirectorySize(ByteBuffer eocdBuffer) {
        checkLittleEndian(eocdBuffer);
        int offset = eocdBuffer.position() + 12;
        return readUnsignedInt(eocdBuffer, offset);
    }

    static Pair findEndOfCentralDirectory(RandomAccessFile rFile) throws IOException {
        if (rFile.length() < 22) {
            return null;
        }
        Pair arwEocdRecord = findEocdRecord(rFile, 0);
        if (arwEocdRecord != null) {
            return arwEocdRecord;
        }
        return findEocdRecord(rFile, 65535);
    }

    private static Pair findEocdRecord(RandomAccessFile rFile, int i) throws IOException {
        long filePosition;
        long length = rFile.length();
        if (length >= 22) {
            int minOf = (int) Math.min(i, length - 22);
            ByteBuffer buffer = ByteBuffer.allocate(minOf + 22);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            filePosition = length - buffer.capacity();
            rFile.seek(filePosition);
            rFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
            checkLittleEndian(buffer);
            int iCapacity = buffer.capacity();
            int i2 = -1;
            if (iCapacity >= 22) {
                int iCapacity2 = buffer.capacity();
                int i3 = iCapacity2 - 22;
                int iMin = Math.min(i3, 65535);
                int i4 = 0;
                while (true) {
                    if (i4 > iMin) {
                        break;
                    }
                    int i5 = i3 - i4;
                    if (buffer.getInt(i5) == 101010256 && ((char) buffer.getShort(i5 + 20)) == i4) {
                        i2 = i5;
                        break;
                    }
                    i4++;
                }
            }
            if (i2 == -1) {
                return null;
            }
            ((Buffer) buffer).position(i2);
            ByteBuffer byteBufferSlice = buffer.slice();
            byteBufferSlice.order(ByteOrder.LITTLE_ENDIAN);
            return Pair.create(byteBufferSlice, Long.valueOf(filePosition + i2));
        }
        return null;
    }

    private static void checkLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    public static void setCentralDirectoryOffset(ByteBuffer eocdBuffer, long offset) {
        int pos;
        checkLittleEndian(eocdBuffer);
        pos = eocdBuffer.position() + 16;
        if (offset < 0 || offset > 4294967295L) {
            StringBuilder sb = new StringBuilder(47);
            sb.append("uint32 value of out range: ");
            sb.append(offset);
            throw new IllegalArgumentException(sb.toString());
        }
        eocdBuffer.putInt(pos, (int) offset);
    }
}
