package app.compat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Creates executor services. */
public interface ExecutorFactory {
  ExecutorService newDefaultPool(int minThread, int maxThread);
  ExecutorService newPoolWithFactory(ThreadFactory factory, int maxThread);
  ExecutorService newPool(int maxThread, ThreadFactory factory, int minThread);
}
