/*
 * Offers one flag check that returns true on every call, with no input or state.
 */
package app.flags;

public class FlagUtils {
  public static boolean isEnabled() {
    return true;
  }
}
