/*
 * Handles one split's zip by passing its matching native library entries to the loader with an
 * ExtractedLibraryTracker callback, which adds each reported file to the shared set and sets the
 * shared flag to false when a file is missing.
 */
package cynenex;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

/**
 * Handles ZipEntry's of a single ZipFile.
 */
final class NativeLibraryZipHandler implements ZipFileHandler {
  final NativeLibraryLoader loader;
  final SplitInfo splitInfo;
  final Set<File> files;
  final AtomicBoolean extracted;

  NativeLibraryZipHandler(
      NativeLibraryLoader loader,
      SplitInfo splitInfo,
      Set<File> files,
      AtomicBoolean extracted) {
    this.loader = loader;
    this.splitInfo = splitInfo;
    this.files = files;
    this.extracted = extracted;
  }

  @Override
  public final void handleZip(ZipFile zipFile, Set<NativeLibraryEntry> zipEntries)
      throws IOException {
    NativeLibraryLoader.loadLibraries(
        loader, splitInfo, zipEntries, new ExtractedLibraryTracker(this));
  }
}
