package app.util;

/** Marks a type kept for the app's own use only. */
public @interface InternalApi {
}
