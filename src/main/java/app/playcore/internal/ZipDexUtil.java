package app.playcore.internal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The injector of Android 6.0, whose path list makes elements through {@code makePathElements} and lists native folders. */
final class ZipDexUtil implements ClassLoaderInjector {
  static boolean installDexes(ClassLoader classLoader, File dexFile, File optDir, boolean isSplitApk, String fileField) {
    return DexLoaderUtil.installWithStrategy(classLoader, dexFile, optDir, isSplitApk, new PathDexElementsMaker(), fileField, new OptimizedPathCheck());
  }

  /** Adds native library folders to the path list's list of them, and remakes its native path elements with {@code maker}. */
  static void injectDexesWith(ClassLoader classLoader, Set<File> files, DexElementsMaker maker) {
    if (files.isEmpty()) {
      return;
    }
    Object pathList = DexLoaderUtil.pathList(classLoader);
    List<File> directories = (List<File>) ReflectionUtil.getField(pathList, "nativeLibraryDirectories");
    files.removeAll(directories);
    directories.addAll(files);
    List<File> all = new ArrayList<>(directories);
    all.addAll((List<File>) ReflectionUtil.getField(pathList, "systemNativeLibraryDirectories"));
    ArrayList<IOException> exs = new ArrayList<>();
    Object[] elements = maker.makeDexElements(pathList, all, null, exs);
    if (!exs.isEmpty()) {
      throw new IllegalStateException("Cannot add native library folders", exs.get(0));
    }
    ReflectionUtil.setField(pathList, "nativeLibraryPathElements", elements);
  }

  @Override
  public boolean install(ClassLoader classLoader, File dexFile, File optDir, boolean isSplitApk) {
    return installDexes(classLoader, dexFile, optDir, isSplitApk, "dir");
  }

  @Override
  public void injectDexes(ClassLoader classLoader, Set<File> files) {
    injectDexesWith(classLoader, files, new PathElementsMaker());
  }
}
