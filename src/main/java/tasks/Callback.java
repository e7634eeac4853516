package tasks;

/** Completes the {@link Task} it hands out, once. */
public class Callback<T> {
  private final Task<T> task = new Task<>();

  public final Task<T> getTask() {
    return task;
  }

  public final boolean setResult(T result) {
    return task.complete(result, null);
  }

  public final boolean setException(Exception exception) {
    return task.complete(null, exception);
  }
}
