/*
 * Immutable holder for a located end-of-central-directory record and its file offset, alongside
 * the central directory's size, offset and contents buffer.
 */
package app.playcore.internal;

import java.nio.ByteBuffer;

final class ZipEocdInfo {
    final ByteBuffer centralDirectoryBuffer;
    final long centralDirectoryOffset;
    final long centralDirectorySize;
    final ByteBuffer eocdBuffer;
    /**
     * This is where the record itself sits in the file, distinct from centralDirectoryOffset,
     * which marks where the directory begins.
     */
    final long eocdOffset;

    ZipEocdInfo(ByteBuffer eocdBuffer, long centralDirectorySize, long centralDirectoryOffset, long eocdOffset, ByteBuffer centralDirectoryBuffer, DigestCalculator zipDataSource) {
        this.eocdBuffer = eocdBuffer;
        this.centralDirectorySize = centralDirectorySize;
        this.centralDirectoryOffset = centralDirectoryOffset;
        this.eocdOffset = eocdOffset;
        this.centralDirectoryBuffer = centralDirectoryBuffer;
    }
}
