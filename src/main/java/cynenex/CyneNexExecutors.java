package cynenex;

import app.annotations.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Static container for executors associated with CyneNex.
 */
public final class CyneNexExecutors {

  // Static container for ThreadPool.
  @Nullable private static ThreadPoolExecutor executor;

  /**
   * Returns a shared background thread {@link Executor} for the CyneNex module.
   */
  public static synchronized Executor getExecutor() {
    if (executor == null) {
      executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
          new LinkedBlockingQueue<Runnable>(), new CyneNexThreadFactory());
      executor.allowCoreThreadTimeOut(true);
    }
    return executor;
  }
}
