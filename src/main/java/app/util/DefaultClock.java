package app.util;

import app.annotations.ApiAnnotations;
import android.os.SystemClock;

import app.annotations.KeepAnnotation;

/**
 * Default implementation of the {@link Clock} interface backed by the current
 * system clock.
 *
 * <p>If your component needs a {@link Clock} object, but you don't need to use
 * a fake {@link Clock} object in tests, you can simply call
 * {@link #getInstance()} to get an instance of this class.
 */
@ApiAnnotations.Keep
public class DefaultClock implements Clock {

  private static final DefaultClock INSTANCE = new DefaultClock();

  /**
   * Don't create me. Use the {@link #getInstance()} method instead.
   */
  private DefaultClock() {
  }

  @ApiAnnotations.Keep
  @KeepAnnotation
  public static Clock getInstance() {
    return INSTANCE;
  }

  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public final long threadTimeMillis() {
    return SystemClock.currentThreadTimeMillis();
  }

  @Override
  public final long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }

  @Override
  public final long nanoTime() {
    return System.nanoTime();
  }
}
