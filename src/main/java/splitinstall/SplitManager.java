package splitinstall;

import app.annotations.Nullable;

import java.io.File;

/**
 * Interface for managing split modules.
 *
 * <p>Provides access to {@link SplitInstallManager} and to the local testing directory.
 */
public interface SplitManager {

  /** Returns an instance of {@link SplitInstallManager}. */
  SplitInstallManager getSplitInstallManager();

  /**
   * Returns a {@link File} representing the specific directory for local testing or {@code null}.
   *
   * <p>To specify the directory in your project's `AndroidManifest.xml`:
   *
   * <em>AndroidManifest.xml</em>
   *
   * <pre>
   * &lt;application&gt;
   *   &lt;meta-data
   *     android:name="local_testing_dir"
   *     android:value="directory_name" /&gt;
   * &lt;/application&gt;
   * </pre>
   *
   * @see Context#getExternalFilesDir(String)
   */
  @Nullable
  File getLocalTestingDir();
}
