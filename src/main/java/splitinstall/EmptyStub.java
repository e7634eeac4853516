/*
 * Declares an empty final class with no members beyond the defaults.
 */
package splitinstall;

public final class EmptyStub {}
