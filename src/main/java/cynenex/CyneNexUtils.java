/*
 * Declares an empty final utility class with no members.
 */
package cynenex;

public final class CyneNexUtils {}
