package cynenex;

import app.annotations.KeepAnnotation;

import java.io.File;

/**
 * Contains information about a split apk.
 */
abstract class SplitInfo {

  @KeepAnnotation
  abstract String getSplitName();

  @KeepAnnotation
  abstract File getApkFile();
}
