/*
 * Final class with no fields or methods, so it holds no state.
 */
package app.common;

public final class EmptyStubB {
}
