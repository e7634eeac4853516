/*
 * Has no members and a private constructor, so it cannot be instantiated.
 */
package splitinstall;

public final class SplitInstallUtils {

  private SplitInstallUtils() {}
  
}
