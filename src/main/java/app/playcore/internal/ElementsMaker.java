package app.playcore.internal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** Makes the path list elements of dex files, as the platform's {@code DexPathList} of its Android version does. */
interface ElementsMaker {
  Object[] makeElements(Object pathList, ArrayList<File> files, File optimizedDir, ArrayList<IOException> exs);
}
