package cynenex;

import app.annotations.Levels;

import java.util.zip.ZipEntry;

/**
 * Contains information about a single native library.
 */
@Levels
public final class NativeLibraryEntry {

  /** References the ZipEntry in the corresponding APK file */
  @Levels
  public final ZipEntry entry;

  /** Name of the native library */
  @Levels
  public final String libName;

  NativeLibraryEntry(ZipEntry entry, String libName) {
    this.entry = entry;
    this.libName = libName;
  }
}
