/*
 * Delegates both installing a dex and injecting a set of files straight to PathDexUtil; it keeps
 * no state.
 */
package app.playcore.internal;

import java.io.File;
import java.util.Set;

/** Installs dexes through {@link PathDexUtil}. */
final class PathArchiveLoader implements ClassLoaderInjector {

  @Override
  public boolean install(ClassLoader classLoader, File dex, File optDir, boolean isSplitApk) {
    return PathDexUtil.install(classLoader, dex, optDir, isSplitApk);
  }

  @Override
  public void injectDexes(ClassLoader classloader, Set<File> files) {
    PathDexUtil.injectDexes(classloader, files);
  }
}
