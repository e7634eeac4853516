/*
 * Wraps signature bytes: SignatureBase receives a copy of the first 25 bytes, padded with zeros if
 * the array is shorter, while getBytes returns the full array.
 */
package app.common;

import java.util.Arrays;

final class SignatureHash extends SignatureBase {
  private final byte[] bytes;

  SignatureHash(byte[] bytes) {
    super(Arrays.copyOfRange(bytes, 0, 25));
    this.bytes = bytes;
  }

  @Override
  final byte[] getBytes() {
    return bytes;
  }
}
