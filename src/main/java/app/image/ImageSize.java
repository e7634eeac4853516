/*
 * Holds an immutable pair of integer width and height, with parsing from and formatting to a text
 * form such as "640x480". The parse method and toString round-trip for sizes written with 'x', and
 * equality and hashing both use only the two dimensions.
 */
package app.image;

import app.annotations.Nullable;

import androidx.annotation.RecentlyNonNull;

public final class ImageSize {
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Example: "640x480" has no '*', so the split falls to 'x' at index 3, giving width 640 and
     * height 480. Text such as "2*3x" splits at the '*', and then "3x" fails to parse. Parts that
     * Integer.parseInt accepts, including negative ones, are not range-checked.
     */
    @RecentlyNonNull
    public static ImageSize parse(@RecentlyNonNull String string) throws NumberFormatException {
        if (string == null) {
            throw new IllegalArgumentException("string must not be null");
        }

        // Either '*' or 'x' separates width and height.
        int x = string.indexOf('*');
        if (x < 0) {
            x = string.indexOf('x');
        }
        if (x < 0) {
            throw invalidSizeException(string);
        }
        try {
            return new ImageSize(Integer.parseInt(string.substring(0, x)), Integer.parseInt(string.substring(x + 1)));
        } catch (NumberFormatException e) {
            throw invalidSizeException(string);
        }
    }

    /**
     * Builds the "Invalid Size" message quoting the whole input, so the caller sees what failed.
     */
    private static NumberFormatException invalidSizeException(String value) {
        throw new NumberFormatException(new StringBuilder(16 + value.length()).append("Invalid Size: \"").append(value).append("\"").toString());
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (other instanceof ImageSize) {
            ImageSize otherSize = (ImageSize) other;
            return this.width == otherSize.width && this.height == otherSize.height;
        }
        return false;
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // Rotates width by 16 bits before mixing in height so both dimensions affect the hash,
        // e.g. width 3, height 5: 196608 ^ 5 = 196613.
        return this.height ^ ((this.width << 16) | (this.width >>> 16));
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return new StringBuilder(23).append(this.width).append("x").append(this.height).toString();
    }
}
