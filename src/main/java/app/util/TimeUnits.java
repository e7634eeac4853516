/*
 * Converts a millisecond timeout to whole seconds, truncating (1999 gives 1) and passing -1
 * through unchanged.
 */
package app.util;

public final class TimeUnits {
  public static int toSeconds(int timeoutMillis) {
    return (timeoutMillis == -1) ? -1 : (timeoutMillis / 1000);
  }
}
