package app.results;

import com.google.android.gms.common.api.Result;

/** Names the result of one pending result added to a {@link CombinedPendingResult}. */
public final class ResultToken<R extends Result> {
    final int index;

    ResultToken(int index) {
        this.index = index;
    }
}
