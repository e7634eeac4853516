package internal;

import android.util.Log;

/** Logs under the "PlayCore" tag, each line prefixed with its own tag. */
public final class PlayLogger {
  private final String tag;

  public PlayLogger(String tag) {
    this.tag = tag;
  }

  public void info(String format, Object... args) {
    if (Log.isLoggable("PlayCore", Log.INFO)) {
      Log.i("PlayCore", "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag + " : " + String.format(format, args));
    }
  }
}
