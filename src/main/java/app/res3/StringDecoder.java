package app.res3;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the strings that the code keeps as byte arrays: each byte is XORed with the key,
 * taken cyclically, and the result read as UTF-8. An empty key leaves the bytes as they are.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = key.length == 0 ? data[i] : (byte) (data[i] ^ key[i % key.length]);
        }
        return new String(out, StandardCharsets.UTF_8);
    }
}
