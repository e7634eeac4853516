package calc;

/** Number helpers of the game's settings code. */
public final class NumberCalculator {

    private NumberCalculator() {
    }

    public static float calculate(float value, float factor) {
        return value * factor;
    }

    public static int getScale(float value, float factor) {
        return Math.round(calculate(value, factor));
    }

    // The code plus the lengths of the two names, a missing name counting 0.
    public static int compute(String first, int code, String second) {
        return code + (first == null ? 0 : first.length()) + (second == null ? 0 : second.length());
    }

    public static int isEnabled(String first, int code, String second) {
        return compute(first, code, second);
    }
}
