package org.lanroza.tp3.mania.namego.movewent;

/** Small number helpers that the game's script and settings code call. */
public final class Cardcall {

    private Cardcall() {
    }

    // Moves the position first forward by second steps, wrapping around the length of the text.
    public static int turnForward(String text, int first, int second) {
        int length = text == null ? 0 : text.length();
        return length == 0 ? first + second : Math.floorMod(first + second, length);
    }

    public static float famousAlso(boolean round, float value) {
        return round ? Math.round(value) : value;
    }

    public static int breadSimilar(int first, float value, int second) {
        return first + Math.round(value) + second;
    }

    public static float joinDescribe(int value, boolean negative) {
        return negative ? -value : value;
    }
}
