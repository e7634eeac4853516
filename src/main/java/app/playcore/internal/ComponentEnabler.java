/*
 * Makes sure a manifest component ends up enabled, changing its setting only when it is not
 * already on. An explicit ENABLED setting returns at once, and an explicit DISABLED setting goes
 * straight to enabling. For any other setting, the package's declared components are searched, and
 * a match that is already enabled also returns without change.
 */
package app.playcore.internal;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Utility class for enabling a manifest component, in case it was previously disabled. */
public final class ComponentEnabler {

  public static void enableComponent(
      PackageManager pm, ComponentName componentName, int flags) {

    // Returns only the runtime override, not what the manifest declares, which is why the DEFAULT
    // case needs the package lookup.
    int componentEnabledSetting = pm.getComponentEnabledSetting(componentName);
    if (componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
      return;
    }
    if (componentEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
      String packageName = componentName.getPackageName();
      String className = componentName.getClassName();
      try {
        // GET_DISABLED_COMPONENTS keeps components that the manifest disables in the arrays, so
        // they can still be matched.
        PackageInfo packageInfo =
            pm.getPackageInfo(
                packageName,
                flags | PackageManager.GET_DISABLED_COMPONENTS);
        // Only activities, services and providers are searched; a class name found in none of them
        // leads to the enable call below.
        ComponentInfo[][] infoList =
          new ComponentInfo[][] {
            packageInfo.activities, packageInfo.services, packageInfo.providers
          };

        ComponentInfo componentInfo = null;
        outerloop:
        for (ComponentInfo[] componentInfos : infoList) {
          if (componentInfos != null) {
            for (ComponentInfo candidateComponent : componentInfos) {
              if (candidateComponent.name.equals(className)) {
                componentInfo = candidateComponent;
                break outerloop;
              }
            }
          }
        }

        // Example: a DEFAULT-state service whose manifest sets enabled to false is found here with
        // isEnabled false, so it falls through and gets enabled.
        if (componentInfo != null) {
          if (componentInfo.isEnabled()) {
            // Already enabled, no op.
            return;
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Let this fall through to enable the component.
      }
    }

    // DONT_KILL_APP applies the change without stopping the running process.
    pm.setComponentEnabledSetting(
        componentName,
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP);
  }
}
