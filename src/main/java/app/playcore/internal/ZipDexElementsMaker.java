package app.playcore.internal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** Constructs a list of "elements" (as in, DexFiles) from a set of source files. */
final class ZipDexElementsMaker implements ElementsMaker {

  @Override
  public Object[] makeElements(
      Object pathList, ArrayList<File> files, File optimizedDir, ArrayList<IOException> exs) {
    return (Object[]) ReflectionUtil.invokeMethod(
        pathList,
        "makeDexElements",
        Object[].class,
        ArrayList.class,
        files,
        File.class,
        optimizedDir,
        ArrayList.class,
        exs);
  }
}
