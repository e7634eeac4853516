package cynenex;

import java.io.File;
import java.io.IOException;

/** Called for each native library that is present in a split APK. */
interface NativeLibraryCallback {
  void onLibraryFile(NativeLibraryEntry entry, File file, boolean exists) throws IOException;
}
