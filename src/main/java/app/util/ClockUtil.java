package app.util;

import app.annotations.ApiAnnotations;
import android.os.SystemClock;

import app.annotations.KeepAnnotation;

public final class ClockUtil {
  /**
   * Returns the running time of the current thread in milliseconds, using
   * {@link SystemClock#currentThreadTimeMillis()}. The given clock is not used.
   *
   * @param clock The clock instance; ignored.
   * @return The current thread's running time in milliseconds.
   */
  @ApiAnnotations.Keep
  public static long threadTimeMillis(@KeepAnnotation Clock clock) {
    return SystemClock.currentThreadTimeMillis();
  }
}
