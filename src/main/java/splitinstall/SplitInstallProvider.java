/*
 * Supplies a SplitInstallService; ServiceHolder's implementation returns null until set.
 */
package splitinstall;

public interface SplitInstallProvider {

  SplitInstallService getService();

}
