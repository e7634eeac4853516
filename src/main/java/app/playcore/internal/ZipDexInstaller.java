/*
 * Installs dex files into a class loader through ZipDexUtil, using the element field named zip. It
 * adds native library folders by remaking the native path elements with a PathElementsMaker.
 */
package app.playcore.internal;

import java.io.File;
import java.util.Set;

/** The injector of Android 7.0. */
final class ZipDexInstaller implements ClassLoaderInjector {
  @Override
  public boolean install(ClassLoader classLoader, File dexFile, File optDir, boolean isSplitApk) {
    return ZipDexUtil.installDexes(classLoader, dexFile, optDir, isSplitApk, "zip");
  }

  @Override
  public void injectDexes(ClassLoader classLoader, Set<File> files) {
    ZipDexUtil.injectDexesWith(classLoader, files, new PathElementsMaker());
  }
}
