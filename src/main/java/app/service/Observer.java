/*
 * Declares an empty interface that has no methods to implement.
 */
package app.service;

public interface Observer {}
