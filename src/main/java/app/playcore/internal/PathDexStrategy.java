/*
 * Installs a dex through DexLoaderUtil's shared routine, supplying path-specific parts, and leaves
 * injection to PathDexUtil.
 */
package app.playcore.internal;

import java.io.File;
import java.util.Set;

/** A {@link ClassLoaderInjector} that uses {@link PathDexElementsMaker} to install the dexes. */
final class PathDexStrategy implements ClassLoaderInjector {

  @Override
  public boolean install(
      ClassLoader classLoader, File dexFile, File optDir, boolean isSplitApk) {
    // The maker builds the elements, "path" labels the strategy, and AlwaysValidCheck is the check
    // passed in.
    return DexLoaderUtil.installWithStrategy(
        classLoader,
        dexFile,
        optDir,
        isSplitApk,
        new PathDexElementsMaker(),
        "path",
        new AlwaysValidCheck());
  }

  @Override
  public void injectDexes(ClassLoader classloader, Set<File> files) {
    PathDexUtil.injectDexes(classloader, files);
  }
}
