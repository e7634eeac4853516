package cynenex;

import java.io.File;

/** File helpers for the extracted native libraries. */
final class FileUtils {
  private FileUtils() {}

  /**
   * Makes a library file that is being written read-only, so that the code that is loaded from it can't be changed
   * after it was extracted.
   */
  static void prepareOutputFile(File file) {
    file.setReadOnly();
  }
}
