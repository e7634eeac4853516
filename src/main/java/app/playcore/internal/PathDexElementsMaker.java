package app.playcore.internal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Makes dex elements through {@code DexPathList.makePathElements(List, File, List)}, kept since Android O. */
final class PathDexElementsMaker implements ElementsMaker {
  @Override
  public Object[] makeElements(Object pathList, ArrayList<File> files, File optimizedDir, ArrayList<IOException> exs) {
    return (Object[]) ReflectionUtil.invokeMethod(pathList, "makePathElements", Object[].class, List.class, files, File.class, optimizedDir, List.class, exs);
  }
}
