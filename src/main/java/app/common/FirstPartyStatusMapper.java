package app.common;

/** Maps a parcelled first-party status number to its 1-based status, unknown numbers to 1. */
final class FirstPartyStatusMapper {
    static final int COUNT = 4;

    private FirstPartyStatusMapper() {
    }

    static int map(int value) {
        return value >= 0 && value < COUNT ? value + 1 : 1;
    }
}
