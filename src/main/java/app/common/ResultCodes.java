package app.common;

/** Time limits of availability checks. */
final class ResultCodes {
    static final int timeLimitMillis = 0;

    private ResultCodes() {
    }
}
