/*
 * Final class with only a private constructor, so it cannot be instantiated or subclassed.
 */
package app.install.util;

public final class InstallErrors {
    private InstallErrors() {}
}
