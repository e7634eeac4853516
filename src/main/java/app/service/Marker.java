/*
 * Declares an empty final class with no members or behavior.
 */
package app.service;

public final class Marker {}
