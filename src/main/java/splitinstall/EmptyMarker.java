/*
 * Declares an empty final class that holds no state and no behaviour.
 */
package splitinstall;

public final class EmptyMarker {}
