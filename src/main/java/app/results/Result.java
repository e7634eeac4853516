package app.results;

/** The outcome of an API call, carrying its {@link com.google.android.gms.common.api.Status}. */
public interface Result extends com.google.android.gms.common.api.Result {
}
