package app.results;

/** Names the result of one pending result added to a {@link CombinedPendingResult}. */
public final class ResultToken<R extends Result> {
    final int index;

    ResultToken(int index) {
        this.index = index;
    }
}
