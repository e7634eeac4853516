package splitinstall;

import app.playcore.internal.ComponentProvider;

import java.io.File;

/**
 * Maps each module of the local testing folder to its language splits. The folder holds the split APKs as bundletool
 * names them: {@code <module>-master.apk}, {@code <module>-<language>.apk} and others of the module.
 */
final class LanguageSplitsProvider implements ComponentProvider {
  private final ComponentProvider localTestingDir;

  LanguageSplitsProvider(ComponentProvider localTestingDir) {
    this.localTestingDir = localTestingDir;
  }

  /** The language of a split's suffix, or null when the split is not a language split. */
  static String language(String suffix) {
    return suffix.matches("[a-z]{2,3}") ? suffix : null;
  }

  @Override
  public ModuleLanguageMap get() {
    ModuleLanguageMapBuilder builder = new ModuleLanguageMapBuilder();
    File dir = (File) localTestingDir.get();
    File[] files = dir == null ? null : dir.listFiles();
    if (files != null) {
      for (File file : files) {
        String name = file.getName();
        int dash = name.lastIndexOf('-');
        if (name.endsWith(".apk") && dash > 0) {
          String language = language(name.substring(dash + 1, name.length() - 4));
          if (language != null) {
            builder.put(language, name.substring(0, dash), file.getPath());
          }
        }
      }
    }
    return builder.build();
  }
}
