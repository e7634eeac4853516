package cynenex;

import java.io.File;
import java.io.IOException;

/**
 * Keeps track of the set of library files and whether all of them already exist.
 */
final class ExtractedLibraryTracker implements NativeLibraryCallback {
  final NativeLibraryZipHandler handler;

  ExtractedLibraryTracker(NativeLibraryZipHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onLibraryFile(
      NativeLibraryEntry matchingEntry, File outputFile, boolean exists)
      throws IOException {
    handler.files.add(outputFile);

    if (!exists) {
      handler.extracted.set(false);
    }
  }
}
