/*
 * Declares no members, so it carries no state or behaviour.
 */
package splitinstall;

public final class SplitInstallSupport {

}
