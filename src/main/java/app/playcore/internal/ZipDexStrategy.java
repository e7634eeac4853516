/*
 * Installs a dex through DexLoaderUtil's shared routine with zip-specific parts, and also uses
 * DexLoaderUtil to inject file sets.
 */
package app.playcore.internal;

import java.io.File;
import java.util.Set;

/** A {@link ClassLoaderInjector} that uses {@link ZipDexElementsMaker} to install the dexes. */
final class ZipDexStrategy implements ClassLoaderInjector {

  @Override
  public boolean install(
      ClassLoader classLoader, File dexFile, File optDir, boolean isSplitApk) {
    // The zip elements maker, the "zip" label and an OptimizedPathCheck are passed in; the boolean
    // result comes straight from DexLoaderUtil.
    return DexLoaderUtil.installWithStrategy(
        classLoader,
        dexFile,
        optDir,
        isSplitApk,
        new ZipDexElementsMaker(),
        "zip",
        new OptimizedPathCheck());
  }

  @Override
  public void injectDexes(ClassLoader classloader, Set<File> files) {
    DexLoaderUtil.injectDexes(classloader, files);
  }
}
