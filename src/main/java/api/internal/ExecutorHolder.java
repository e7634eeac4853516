/*
 * Shares one process-wide executor that is created when the class loads, with threads made by a
 * factory named GAC_Executor.
 */
package api.internal;

import java.util.concurrent.ExecutorService;

import app.compat.ExecutorProvider;
import app.concurrent.NamedThreadFactory;

public final class ExecutorHolder {
   private static final ExecutorService executor = ExecutorProvider.getFactory().newPool(2, new NamedThreadFactory("GAC_Executor"), 2);

   public static ExecutorService getExecutor() {
      return executor;
   }
}
