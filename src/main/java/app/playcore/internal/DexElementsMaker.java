package app.playcore.internal;

import java.io.File;
import java.util.List;

public interface DexElementsMaker {
    Object[] makeDexElements(Object obj, List list, File file, List list2);
}
