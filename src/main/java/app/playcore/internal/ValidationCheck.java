package app.playcore.internal;

import java.io.File;

/** Tells whether a dex file that was added to a class loader's path list was optimized as it should be. */
interface ValidationCheck {
  boolean isValid(Object pathList, File dexFile, File optimizedDirectory);
}
