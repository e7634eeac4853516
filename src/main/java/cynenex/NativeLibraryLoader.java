package cynenex;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Finds the native libraries of a split apk for the most preferred ABI of the device that it has any for, and extracts
 * them into a folder of the split under the libraries folder.
 */
final class NativeLibraryLoader {
  private static final Pattern LIBRARY = Pattern.compile("lib/([^/]+)/([^/]+\\.so)");
  final File librariesDir;

  NativeLibraryLoader(File librariesDir) {
    this.librariesDir = librariesDir;
  }

  /** The folder that the libraries of the split are extracted to. */
  File splitDir(String splitName) {
    return new File(librariesDir, splitName);
  }

  /**
   * Calls {@code callback} for each library with the file it is extracted to, and whether that file is already there
   * in full.
   */
  static void loadLibraries(
      NativeLibraryLoader loader,
      SplitInfo splitInfo,
      Set<NativeLibraryEntry> entries,
      NativeLibraryCallback callback)
      throws IOException {
    File dir = loader.splitDir(splitInfo.getSplitName());
    dir.mkdirs();
    for (NativeLibraryEntry entry : entries) {
      File file = new File(dir, entry.libName);
      callback.onLibraryFile(entry, file, file.exists() && file.length() == entry.entry.getSize());
    }
  }

  /** Extracts the libraries that are missing from {@code zipFile}, and returns the files of all of them. */
  static Set<File> extractLibraries(
      NativeLibraryLoader loader,
      Set<NativeLibraryEntry> entries,
      SplitInfo splitInfo,
      ZipFile zipFile)
      throws IOException {
    Set<File> files = new HashSet<>();
    loadLibraries(loader, splitInfo, entries, new NativeLibraryExtractor(loader, files, splitInfo, zipFile));
    return files;
  }

  /** Returns the library files of the split, first extracting them unless all of them are there already. */
  Set<File> extract(SplitInfo splitInfo) throws IOException {
    Set<File> files = new HashSet<>();
    AtomicBoolean extracted = new AtomicBoolean(true);
    handleZip(splitInfo, new NativeLibraryZipHandler(this, splitInfo, files, extracted));
    if (!extracted.get()) {
      files.clear();
      handleZip(splitInfo, new SplitZipHandler(this, files, splitInfo));
    }
    return files;
  }

  private static void handleZip(SplitInfo splitInfo, ZipFileHandler handler) throws IOException {
    try (ZipFile zipFile = new ZipFile(splitInfo.getApkFile())) {
      Map<String, Set<NativeLibraryEntry>> abis = new HashMap<>();
      for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
        ZipEntry entry = entries.nextElement();
        Matcher matcher = LIBRARY.matcher(entry.getName());
        if (matcher.matches()) {
          if (!abis.containsKey(matcher.group(1))) {
            abis.put(matcher.group(1), new HashSet<NativeLibraryEntry>());
          }
          abis.get(matcher.group(1)).add(new NativeLibraryEntry(entry, matcher.group(2)));
        }
      }
      for (String abi : Build.SUPPORTED_ABIS) {
        if (abis.containsKey(abi)) {
          handler.handleZip(zipFile, abis.get(abi));
          return;
        }
      }
    }
  }
}
