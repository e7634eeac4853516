package splitinstall;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.annotations.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads which feature modules and languages this app's installed splits hold, with the modules of the split-compat
 * installer of {@link ServiceLocator}, when one is set.
 */
final class ModuleStore implements InstalledModulesProvider {
  private final Context context;

  ModuleStore(Context context) {
    this.context = context;
  }

  @Nullable
  private String[] splitNames() {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return info.splitNames == null ? new String[0] : info.splitNames;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  @Override
  public Set<String> getInstalledModules() {
    Set<String> names = new HashSet<>();
    String[] installed = splitNames();
    if (installed != null) {
      Collections.addAll(names, installed);
    }
    InstalledModulesProvider splitCompat = ServiceLocator.getInstance();
    if (splitCompat != null) {
      names.addAll(splitCompat.getInstalledModules());
    }
    Set<String> modules = new HashSet<>();
    for (String name : names) {
      if (!name.startsWith("config.") && !name.contains(".config.")) {
        modules.add(name);
      }
    }
    return modules;
  }

  /** The languages of the installed "config.xx" splits, or null when the package can't be read. */
  @Nullable
  Set<String> getInstalledLanguages() {
    String[] names = splitNames();
    if (names == null) {
      return null;
    }
    Set<String> languages = new HashSet<>();
    for (String name : names) {
      if (name.matches("config\\.[a-z]{2,3}")) {
        languages.add(name.substring("config.".length()));
      }
    }
    return languages;
  }
}
