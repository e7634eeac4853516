/*
 * Single-method hook that builds an element array from a path list object, files, an optimized
 * directory and a list named exs.
 */
package app.playcore.internal;

import java.io.File;
import java.util.List;

public interface DexElementsMaker {
    Object[] makeDexElements(Object pathList, List files, File optimizedDir, List exs);
}
