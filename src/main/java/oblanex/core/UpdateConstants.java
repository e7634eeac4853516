/*
 * Final class with no members, so it holds nothing.
 */
package oblanex.core;

public final class UpdateConstants {
}
