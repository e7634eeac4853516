/*
 * Makes tasks that are already finished by completing a fresh Callback before handing out its
 * task.
 */
package tasks;

/** Already completed tasks. */
public final class Tasks {
  private Tasks() {
  }

  public static <T> Task<T> forResult(T result) {
    Callback<T> callback = new Callback<>();
    callback.setResult(result);
    return callback.getTask();
  }

  public static <T> Task<T> forException(Exception exception) {
    Callback<T> callback = new Callback<>();
    callback.setException(exception);
    return callback.getTask();
  }
}
