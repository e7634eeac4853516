/*
 * Builds fixed-size pools: newDefaultPool uses four threads on the default thread factory,
 * newPoolWithFactory one thread on the given factory, and both call newPool, whose size comes from
 * minThreads alone. Each pool comes back wrapped so callers cannot reconfigure it.
 */
package app.compat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Default factory: fixed-size pools whose idle core threads time out after 60 seconds. */
final class DefaultExecutorFactory implements ExecutorFactory {
  private DefaultExecutorFactory() {}

  DefaultExecutorFactory(NoOpHolder holder) {}

  @Override
  public final ExecutorService newDefaultPool(int minThreads, int maxThreads) {
    final int poolSize = 4;
    return newPool(poolSize, Executors.defaultThreadFactory(), 2);
  }
  @Override
  public final ExecutorService newPoolWithFactory(ThreadFactory factory, int maxThreads) { return newPool(1, factory, 1); }
  @Override
  public final ExecutorService newPool(int minThreads, ThreadFactory factory, int maxThreads) {
    final int extraMaxSize = 0;
    // Max equals core and the unbounded queue holds surplus tasks, so newPool(3, f, 8) never runs
    // more than three threads.
    ThreadPoolExecutor internal = new ThreadPoolExecutor(
        minThreads, minThreads + extraMaxSize, 60L, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(), factory);
    // Lets the pool shrink to no threads after 60 idle seconds.
    internal.allowCoreThreadTimeOut(true);
    // Wrap the pool so callers cannot reconfigure it.
    return Executors.unconfigurableExecutorService(internal);
  }
}
