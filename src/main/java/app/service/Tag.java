/*
 * Declares an empty interface with no methods to implement.
 */
package app.service;

public interface Tag {}
