/*
 * Digest source over a fixed window of a file channel. getLength reports the window size.
 * updateDigest maps a read-only slice of the window into memory and feeds the same bytes to each
 * supplied MessageDigest.
 */
package app.playcore.internal;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

final class MappedChannelSection implements DigestCalculator {
    private final FileChannel channel;
    private final long offset;
    private final long size;

    public MappedChannelSection(FileChannel fileChannel, long offset, long size) {
        this.channel = fileChannel;
        this.offset = offset;
        this.size = size;
    }

    @Override // app.playcore.internal.DigestCalculator
    public final long getLength() {
        return this.size;
    }

    @Override // app.playcore.internal.DigestCalculator
    public final void updateDigest(MessageDigest[] messageDigests, long offset, int length) throws IOException {
        // Offsets are relative to the window. For example, offset 100 with a window starting at
        // 4096 maps from file position 4196.
        long position = this.offset + offset;
        MappedByteBuffer mappedByteBufferMap = this.channel.map(FileChannel.MapMode.READ_ONLY, position, length);
        // load() asks the system to bring the mapped pages into memory before the digests read
        // them.
        mappedByteBufferMap.load();
        for (MessageDigest messageDigest : messageDigests) {
            ((Buffer) mappedByteBufferMap).position(0);
            messageDigest.update(mappedByteBufferMap);
        }
    }
}
