package cynenex;

import splitinstall.InstalledModulesProvider;

import java.util.Set;

final class LibraryPathsSupplier implements InstalledModulesProvider {
  final CyneNexInstaller installer;

  LibraryPathsSupplier(CyneNexInstaller installer) {
    this.installer = installer;
  }

  @Override
  public final Set<String> getInstalledModules() {
    return CyneNexInstaller.getInstalledModules(installer);
  }
}
