/*
 * Contract for creating executor services from thread counts and, for two methods, a
 * caller-supplied thread factory.
 */
package app.compat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Creates executor services. */
public interface ExecutorFactory {
  ExecutorService newDefaultPool(int minThreads, int maxThreads);
  ExecutorService newPoolWithFactory(ThreadFactory factory, int maxThreads);
  ExecutorService newPool(int minThreads, ThreadFactory factory, int maxThreads);
}
