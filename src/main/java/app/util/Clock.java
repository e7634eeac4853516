package app.util;

import app.annotations.ApiAnnotations;
import app.util.ApiHidden;

/**
 * The Clock interface exposes methods for retrieving various types of time
 * measurements.
 *
 */
@ApiAnnotations.Keep
@ApiHidden
public interface Clock {

  /**
   * Obtains the current time in milliseconds. This is based on the
   * {@link System#currentTimeMillis()} implementation.
   *
   * @return The current time in milliseconds.
   */
  @ApiAnnotations.Keep
  long currentTimeMillis();

  /**
   * Obtains the time in milliseconds that the current thread has been
   * running, measured as CPU time.
   *
   * @return A measurement of milliseconds that is tracked as CPU time.
   */
  @ApiAnnotations.Keep
  long threadTimeMillis();

  /**
   * Obtains the timestamp of some event in milliseconds based on the
   * {@link android.os.SystemClock#elapsedRealtime()} implementation.
   *
   * @return The time in milliseconds since the device booted, including time
   *         spent in sleep mode.
   */
  @ApiAnnotations.Keep
  long elapsedRealtime();

  /**
   * Obtains the current time in nanoseconds.
   *
   * Note that this method should only be used to test elapsed time, and not to
   * tell the time of day.
   *
   * @return The time in nanoseconds.
   */
  @ApiAnnotations.Keep
  long nanoTime();
}
