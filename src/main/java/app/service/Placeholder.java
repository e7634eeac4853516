/*
 * Declares an empty final class with no state or behavior.
 */
package app.service;

public final class Placeholder {}
