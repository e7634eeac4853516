/*
 * Formats messages with String.format and writes them under the PlayCore tag, but only when that
 * tag is loggable at the message's level. Each instance puts its own tag before the text.
 */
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
      // Info lines also carry the process UID and PID; warn and error lines do not.
      Log.i("PlayCore", "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag + " : " + String.format(format, args));
    }
  }

  public void warn(String format, Object... args) {
    if (Log.isLoggable("PlayCore", Log.WARN)) {
      Log.w("PlayCore", tag + " : " + String.format(format, args));
    }
  }

  public void error(Throwable throwable, String format, Object... args) {
    if (Log.isLoggable("PlayCore", Log.ERROR)) {
      Log.e("PlayCore", tag + " : " + String.format(format, args), throwable);
    }
  }
}
