/*
 * Keeps three public static settings, level, mode and code. Setters store their argument first and
 * then call ValueProbe or NumberCalculator, and getters return the stored values.
 */
package app.settings;

import calc.NumberCalculator;
import calc.ValueProbe;
import app.res3.StringDecoder;

public class PlayerSettings {

    public static float level = 3;
    public static int mode = 2;
    public static int code = 1279;

    public static void setLevel(float lvl, float volume, boolean aBoolean) {
        level = lvl;

        // level is already stored, so the early return only skips the two later probe calls.
        if(ValueProbe.probe(true, false, null) < -4) return;
        ValueProbe.probe(true, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ValueProbe.probe(true, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getCode() {
        return code;
    }

    private static String setMode(String s, boolean aBoolean, int value) {
        mode = value;
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static int getLevelCode() {
        return code;
    }

    public static boolean applyCode(String s, int value, boolean aBoolean) {
        code = value;
        ValueProbe.probe(true, false, null);
        NumberCalculator.calculate(2.2f, 5.54f);

        // Returns false whatever the calls above produce; only the stored code changes.
        return false;
    }

    public static int getMode() {
        return mode;
    }

    public static void storeLevel(float lvl, String s, float code) { level = lvl; }
}
