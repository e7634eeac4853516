/*
 * Strategy for adding dex files to a class loader, either one file with a success flag or a set of
 * files.
 */
package app.playcore.internal;

import java.io.File;
import java.util.Set;

public interface ClassLoaderInjector {
    boolean install(ClassLoader classLoader, File optimizedDirectory, File dexFile, boolean z);

    void injectDexes(ClassLoader aClass, Set<File> set);
}
