package app.playcore.internal;

import java.io.IOException;
import java.security.MessageDigest;

/** An arbitrary digest calculator. */
interface DigestCalculator {

  /**
   * Update a set of MessageDigest structures with bytes read from a source.
   *
   * @param messageDigests An array of {@link MessageDigest}s to update.
   * @param offset the position in the source to start reading from.
   * @param length the number of bytes to read and update the MessageDigests with.
   * @throws IOException will be thrown if reading from the source fails.
   */
  void updateDigest(MessageDigest[] messageDigests, long offset, int length) throws IOException;

  /**
   * Get the length which represents the total number of bytes which will be read from source.
   *
   * @return the length in bytes which is the total number of bytes which will be read from the
   *     source.
   */
  long getLength();
}
