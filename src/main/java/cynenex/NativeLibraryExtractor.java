/*
 * Implements the library callback by recording each reported library file in a shared set and, for
 * files reported as missing, copying the entry's bytes from the split APK's zip into that file.
 */
package cynenex;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.zip.ZipFile;

/** Extracts missing native libraries, and keeps track of the set of all library files. */
final class NativeLibraryExtractor implements NativeLibraryCallback {
  final SplitInfo splitInfo;
  final ZipFile zipFile;
  final Set<File> extractedFiles;

  NativeLibraryExtractor(
      NativeLibraryLoader loader,
      Set<File> extractedFiles,
      SplitInfo splitInfo,
      ZipFile zipFile) {
    this.extractedFiles = extractedFiles;
    this.splitInfo = splitInfo;
    this.zipFile = zipFile;
  }

  /**
   * Records the library file and, if it does not exist yet, extracts it from the split apk.
   */
  @Override
  public final void onLibraryFile(NativeLibraryEntry extractedLib, File libFile, boolean exists)
      throws IOException {
    // The file is added whether or not it exists, so the set lists all reported libraries, not
    // only new ones.
    extractedFiles.add(libFile);

    if (!exists) {
      Log.i("CyneNex", String.format("NativeLibraryExtractor: split '%s' has native library '%s' "
          + "that does not exist; extracting from '%s!%s' to '%s'",
          splitInfo.getSplitName(),
          extractedLib.libName,
          splitInfo.getApkFile().getAbsolutePath(),
          extractedLib.entry.getName(),
          libFile.getAbsolutePath()
          ));
      byte[] buffer = new byte[4096];
      // Any file already at the path is removed before writing.
      if (libFile.exists()) {
        libFile.delete();
      }
      try (InputStream inputStream = zipFile.getInputStream(extractedLib.entry);
          FileOutputStream outputStream = new FileOutputStream(libFile)) {
        FileUtils.prepareOutputFile(libFile);
        int read;
        // Copies in chunks of up to 4096 bytes until read returns -1; try-with-resources closes
        // both streams.
        while ((read = inputStream.read(buffer)) > 0) {
          outputStream.write(buffer, 0, read);
        }
      }
    }
  }
}
