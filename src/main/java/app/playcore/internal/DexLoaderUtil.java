package app.playcore.internal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

/** Adds split dex files and native library folders to a class loader's path list, for the injectors of Android 5.0 and 5.1. */
final class DexLoaderUtil {
  private DexLoaderUtil() {
  }

  static Object pathList(ClassLoader classLoader) {
    return ReflectionUtil.getField(classLoader, "pathList");
  }

  /** Appends {@code extra} to the array that field {@code name} of {@code owner} holds. */
  static void append(Object owner, String name, Object[] extra) {
    Object[] current = (Object[]) ReflectionUtil.getField(owner, name);
    Object[] joined = (Object[]) java.lang.reflect.Array.newInstance(current.getClass().getComponentType(), current.length + extra.length);
    System.arraycopy(current, 0, joined, 0, current.length);
    System.arraycopy(extra, 0, joined, current.length, extra.length);
    ReflectionUtil.setField(owner, name, joined);
  }

  /**
   * Adds {@code dexFile} to the class loader, unless one of its elements already holds it in the field {@code fileField};
   * returns whether the dex is then in place and valid.
   */
  static boolean installWithStrategy(ClassLoader classLoader, File dexFile, File optDir, boolean isSplitApk, ElementsMaker maker, String fileField, ValidationCheck check) {
    Object pathList = pathList(classLoader);
    for (Object element : (Object[]) ReflectionUtil.getField(pathList, "dexElements")) {
      if (dexFile.equals(ReflectionUtil.getField(element, fileField))) {
        return true;
      }
    }
    ArrayList<IOException> exs = new ArrayList<>();
    Object[] elements = maker.makeElements(pathList, new ArrayList<>(Collections.singletonList(dexFile)), optDir, exs);
    if (!exs.isEmpty()) {
      return false;
    }
    append(pathList, "dexElements", elements);
    return check.isValid(pathList, dexFile, optDir);
  }

  /** Adds native library folders to the class loader of Android 5.0 and 5.1, which holds them in an array. */
  static void injectDexes(ClassLoader classLoader, Set<File> files) {
    if (!files.isEmpty()) {
      append(pathList(classLoader), "nativeLibraryDirectories", files.toArray(new File[0]));
    }
  }
}
