/*
 * Locates and updates the ZIP end-of-central-directory record. findEndOfCentralDirectory reads the
 * file's tail and scans backward for the record signature together with a matching comment length.
 * It returns a little-endian slice starting at the record, paired with the record's absolute file
 * offset. The getters and the setter then read or write the central directory size and offset
 * fields relative to the buffer's position, and they reject any buffer that is not little-endian.
 */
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
        // The central directory offset is the four-byte field 16 bytes into the record.
        int offset = eocdBuffer.position() + 16;
        return readUnsignedInt(eocdBuffer, offset);
    }

    private static long readUnsignedInt(ByteBuffer byteBuffer, int offset) {
        // Masking widens the signed int to an unsigned value, so a stored -1 reads as 4294967295
        // rather than a negative offset.
        return byteBuffer.getInt(offset) & 4294967295L;
    }

    public static long getCentralDirectorySize(ByteBuffer eocdBuffer) {
        checkLittleEndian(eocdBuffer);
        // The central directory size is the four-byte field 12 bytes into the record.
        int offset = eocdBuffer.position() + 12;
        return readUnsignedInt(eocdBuffer, offset);
    }

    static Pair findEndOfCentralDirectory(RandomAccessFile rFile) throws IOException {
        // A record with an empty comment takes 22 bytes, so any shorter file cannot contain one.
        if (rFile.length() < 22) {
            return null;
        }
        // The first pass assumes no comment and reads only the last 22 bytes. Only if that fails
        // is up to the maximum 65535-byte comment read.
        Pair eocdRecord = findEocdRecord(rFile, 0);
        if (eocdRecord != null) {
            return eocdRecord;
        }
        return findEocdRecord(rFile, 65535);
    }

    private static Pair findEocdRecord(RandomAccessFile rFile, int maxCommentSize) throws IOException {
        long filePosition;
        long length = rFile.length();
        if (length >= 22) {
            // The read is capped by the file size. A 100-byte file searched with the 65535 limit
            // reads all 100 bytes, which is 78 possible comment bytes plus 22.
            int commentSize = (int) Math.min(maxCommentSize, length - 22);
            ByteBuffer buffer = ByteBuffer.allocate(commentSize + 22);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            filePosition = length - buffer.capacity();
            rFile.seek(filePosition);
            rFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
            checkLittleEndian(buffer);
            int eocdOffset = -1;
            if (buffer.capacity() >= 22) {
                // The scan starts at the last position a record could begin and moves back one
                // byte per step, so the candidate nearest the end wins.
                int lastRecordStart = buffer.capacity() - 22;
                int maxCommentLength = Math.min(lastRecordStart, 65535);
                int commentLength = 0;
                while (true) {
                    if (commentLength > maxCommentLength) {
                        break;
                    }
                    int recordStart = lastRecordStart - commentLength;
                    // A match needs the signature and a comment length field equal to the bytes
                    // that follow the record, which filters out signature bytes inside a comment.
                    // The char cast reads that length as unsigned 0 to 65535. For example, a
                    // 10-byte comment puts the record 10 bytes before lastRecordStart, with length
                    // field 10.
                    if (buffer.getInt(recordStart) == 101010256 && ((char) buffer.getShort(recordStart + 20)) == commentLength) {
                        eocdOffset = recordStart;
                        break;
                    }
                    commentLength++;
                }
            }
            if (eocdOffset == -1) {
                return null;
            }
            ((Buffer) buffer).position(eocdOffset);
            ByteBuffer byteBufferSlice = buffer.slice();
            // A slice starts out big-endian, so little-endian must be set again. Otherwise the
            // getters would throw.
            byteBufferSlice.order(ByteOrder.LITTLE_ENDIAN);
            // The absolute offset is the tail's start in the file plus the record's index within
            // the tail.
            return Pair.create(byteBufferSlice, Long.valueOf(filePosition + eocdOffset));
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
        // Values outside the unsigned 32-bit range are rejected before the narrowing cast.
        if (offset < 0 || offset > 4294967295L) {
            StringBuilder sb = new StringBuilder(47);
            sb.append("uint32 value of out range: ");
            sb.append(offset);
            throw new IllegalArgumentException(sb.toString());
        }
        // The cast keeps the low 32 bits, so 3000000000 is stored as its unsigned bit pattern and
        // reads back unchanged through readUnsignedInt.
        eocdBuffer.putInt(pos, (int) offset);
    }
}
