/*
 * Describes one split install session as read-only values and rebuilds a session from the bundle
 * in which sessions are written.
 */
package splitinstall;

import android.app.PendingIntent;
import android.os.Bundle;

import app.annotations.Nullable;

import java.util.List;

/** The state of one split install session. */
public abstract class SessionState {
  public abstract int getSessionId();

  public abstract int getStatus();

  public abstract int getErrorCode();

  public abstract long getBytesDownloaded();

  public abstract long getTotalBytesToDownload();

  @Nullable
  public abstract PendingIntent getResolutionIntent();

  @Nullable
  abstract List getModuleNames();

  @Nullable
  abstract List getLanguages();

  @Nullable
  abstract List getSplitFileIntents();

  /**
   * Bundle's getters return 0 for a missing int or long key and null for a missing list or
   * parcelable key; these key names must match the ones the sessions are written with.
   */
  public static SessionState fromBundle(Bundle bundle) {
    return new SplitInstallSessionState(bundle.getInt("session_id"), bundle.getInt("status"), bundle.getInt("error_code"),
        bundle.getLong("bytes_downloaded"), bundle.getLong("total_bytes_to_download"), bundle.getStringArrayList("module_names"),
        bundle.getStringArrayList("languages"), bundle.getParcelable("user_confirmation_intent"), bundle.getParcelableArrayList("split_file_intents"));
  }
}
