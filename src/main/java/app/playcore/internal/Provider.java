/*
 * Single-method supplier whose get returns an untyped object.
 */
package app.playcore.internal;

public interface Provider {
    Object get();
}
