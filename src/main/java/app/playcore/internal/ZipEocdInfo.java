package app.playcore.internal;

import java.nio.ByteBuffer;

final class ZipEocdInfo {
    final ByteBuffer centralDirectoryBuffer;
    final long centralDirectoryOffset;
    final long centralDirectorySize;
    final ByteBuffer eocdBuffer;
    final long eocdOffset;

    ZipEocdInfo(ByteBuffer byteBuffer, long j, long j2, long j3, ByteBuffer byteBuffer2, DigestCalculator zipDataSource) {
        this.eocdBuffer = byteBuffer;
        this.centralDirectorySize = j;
        this.centralDirectoryOffset = j2;
        this.eocdOffset = j3;
        this.centralDirectoryBuffer = byteBuffer2;
    }
}
