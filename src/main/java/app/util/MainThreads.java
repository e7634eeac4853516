package app.util;

import android.os.Looper;

/**
 * Helpers for determining if the current thread is the main thread or a
 * non-main thread.
 *
 */
public final class MainThreads {

  public static boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }
}
