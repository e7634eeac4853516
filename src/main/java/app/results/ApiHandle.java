package app.results;

/** The handle an app holds on one API with its options. */
public abstract class ApiHandle<O> {
}
