package app.playcore.internal;

import java.io.File;
import java.util.List;

/** Constructs a list of "elements" (as in, DexFiles) from a set of source files. */
final class PathElementsMaker implements DexElementsMaker {

  @SuppressWarnings({"unchecked", "ImmutableMemberCollection"})
  @Override
  public Object[] makeDexElements(
      Object pathList, List files, File optimizedDir, List exs) {
    return (Object[]) ReflectionUtil.invokeMethod(
        pathList,
        "makePathElements",
        Object[].class,
        List.class,
        files,
        File.class,
        null,
        List.class,
        exs);
  }
}
