/*
 * Hands out one process-wide executor factory, kept in a volatile static field that starts as the
 * default factory.
 */
package app.compat;

/** Holds the executor factory in use. */
public final class ExecutorProvider {
  private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory(null);

  private static volatile ExecutorFactory factory = DEFAULT_FACTORY;

  public static ExecutorFactory getFactory() {
    return factory;
  }
}
