/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package splitinstall;

public final class EmptyHolder {}
