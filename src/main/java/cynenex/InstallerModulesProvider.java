/*
 * Adapts a CyneNexInstaller to the InstalledModulesProvider interface by delegating the module
 * query to a static installer method.
 */
package cynenex;

import splitinstall.InstalledModulesProvider;

import java.util.Set;

final class InstallerModulesProvider implements InstalledModulesProvider {
  final CyneNexInstaller installer;

  InstallerModulesProvider(CyneNexInstaller installer) {
    this.installer = installer;
  }

  @Override
  public final Set<String> getInstalledModules() {
    return CyneNexInstaller.getInstalledModules(installer);
  }
}
