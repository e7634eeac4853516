package splitinstall;

import java.util.Set;

/** Provides installed modules. */
public interface InstalledModulesProvider {

  /** Returns installed modules. */
  Set getInstalledModules();
}
