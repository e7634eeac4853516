package calc;

/** Probes a named value of the game's settings: its length, or 0 where there is none. */
public final class ValueProbe {

    private ValueProbe() {
    }

    public static float probe(boolean enabled, boolean negative, String name) {
        if (!enabled || name == null) {
            return 0f;
        }
        return negative ? -name.length() : name.length();
    }
}
