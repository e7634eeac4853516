/*
 * Installs from a zip archive through ZipDexUtil and, for injection, hands ZipDexUtil a
 * PathElementsMaker to build the elements.
 */
package app.playcore.internal;

import java.io.File;
import java.util.Set;

/** Installs dexes from an apk or other zip archive. */
final class ZipArchiveLoader implements ClassLoaderInjector {

  @Override
  public boolean install(ClassLoader classLoader, File dex, File optDir, boolean isSplitApk) {
    // The "zip" string is passed as the strategy label.
    return ZipDexUtil.installDexes(classLoader, dex, optDir, isSplitApk, "zip");
  }

  @Override
  public void injectDexes(ClassLoader classloader, Set<File> files) {
    ZipDexUtil.injectDexesWith(classloader, files, new PathElementsMaker());
  }
}
