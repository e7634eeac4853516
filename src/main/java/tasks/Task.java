/*
 * Holds one call's outcome behind synchronized accessors, so the thread that completes it and the
 * threads that read it see the same state; complete accepts only the first result or exception.
 */
package tasks;

/** The outcome of an asynchronous call: pending until its {@link Callback} sets a result or an exception. */
public class Task<T> {
  private boolean complete;
  private T result;
  private Exception exception;

  public final synchronized boolean isComplete() {
    return complete;
  }

  public final synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  /**
   * Reading before completion throws IllegalStateException, and a failed task throws its exception
   * wrapped in a RuntimeException.
   */
  public final synchronized T getResult() {
    if (!complete) {
      throw new IllegalStateException("Task is not yet complete");
    }
    if (exception != null) {
      throw new RuntimeException(exception);
    }
    return result;
  }

  public final synchronized Exception getException() {
    return exception;
  }

  final synchronized boolean complete(T result, Exception exception) {
    if (complete) {
      return false;
    }
    this.complete = true;
    this.result = result;
    this.exception = exception;
    return true;
  }
}
