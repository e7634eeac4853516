package app.playcore.internal;

import java.io.File;
import java.util.List;
import java.util.Set;

/** Installs for the injectors of Android 8.0 and later, whose path list elements hold their file in {@code path}. */
final class PathDexUtil {
  private PathDexUtil() {
  }

  static boolean install(ClassLoader classLoader, File dexFile, File optDir, boolean isSplitApk) {
    return DexLoaderUtil.installWithStrategy(classLoader, dexFile, optDir, isSplitApk, new PathDexElementsMaker(), "path", new AlwaysValidCheck());
  }

  /** Adds native library folders; the native path elements are made by the static {@code makePathElements(List)}. */
  static void injectDexes(ClassLoader classLoader, Set<File> files) {
    ZipDexUtil.injectDexesWith(classLoader, files,
        (pathList, all, optimizedDir, exs) -> (Object[]) ReflectionUtil.invokeStatic(pathList.getClass(), "makePathElements", Object[].class, List.class, all));
  }
}
