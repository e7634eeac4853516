package app.common;

/** Maps a parcelled status number to its 1-based status, unknown numbers to 1. */
final class StatusMapper {
    static final int COUNT = 6;

    private StatusMapper() {
    }

    static int map(int value) {
        return value >= 0 && value < COUNT ? value + 1 : 1;
    }
}
