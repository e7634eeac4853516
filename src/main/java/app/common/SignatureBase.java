package app.common;

import java.util.Arrays;

/** A signing certificate, compared by its full bytes and hashed by a short prefix. */
abstract class SignatureBase {
    private final int hash;

    SignatureBase(byte[] prefix) {
        this.hash = Arrays.hashCode(prefix);
    }

    abstract byte[] getBytes();

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureBase && Arrays.equals(getBytes(), ((SignatureBase) other).getBytes());
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
