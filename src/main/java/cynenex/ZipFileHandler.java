/*
 * Receives an opened zip and its matching native library entries.
 */
package cynenex;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

interface ZipFileHandler {
  void handleZip(ZipFile zipFile, Set<NativeLibraryEntry> matchingEntries) throws IOException;
}
