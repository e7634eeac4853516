/*
 * Empty final class with no fields or methods.
 */
package oblanex.core;

public final class PackConstants {
}
