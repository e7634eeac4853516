/*
 * Handles one split's zip by asking the loader to extract its matching native library entries and
 * adding the returned files to a caller-supplied output set.
 */
package cynenex;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

final class SplitZipHandler implements ZipFileHandler {
  final NativeLibraryLoader loader;
  final Set<File> compatibleLibraries;
  final SplitInfo splitInfo;

  SplitZipHandler(
      NativeLibraryLoader loader,
      Set<File> compatibleLibraries, // param for output
      SplitInfo splitInfo) {
    this.loader = loader;
    this.compatibleLibraries = compatibleLibraries;
    this.splitInfo = splitInfo;
  }

  @Override
  public final void handleZip(ZipFile zipFile, Set<NativeLibraryEntry> zipEntries)
      throws IOException {
    // addAll keeps earlier contents, so one set can gather libraries from several splits.
    compatibleLibraries.addAll(
        NativeLibraryLoader.extractLibraries(
            loader,
            zipEntries,
            splitInfo,
            zipFile));
  }
}
