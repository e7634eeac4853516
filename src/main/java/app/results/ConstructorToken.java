package app.results;

/**
 * Marker type passed to a constructor that is otherwise private.
 */
final class ConstructorToken {}
