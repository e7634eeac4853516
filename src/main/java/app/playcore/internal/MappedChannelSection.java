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

    public MappedChannelSection(FileChannel fileChannel, long j, long j2) {
        this.channel = fileChannel;
        this.offset = j;
        this.size = j2;
    }

    @Override // app.playcore.internal.DigestCalculator
    public final long getLength() {
        return this.size;
    }

    @Override // app.playcore.internal.DigestCalculator
    public final void updateDigest(MessageDigest[] messageDigestArr, long j, int i) throws IOException {
        long j2 = this.offset + j;
        MappedByteBuffer mappedByteBufferMap = this.channel.map(FileChannel.MapMode.READ_ONLY, j2, i);
        mappedByteBufferMap.load();
        for (MessageDigest messageDigest : messageDigestArr) {
            ((Buffer) mappedByteBufferMap).position(0);
            messageDigest.update(mappedByteBufferMap);
        }
    }
}
