package tasks;

/** Completes the {@link Task2} it hands out, once. */
public class Callback<T> {
  private final Task2<T> task = new Task2<>();

  public final Task2<T> getTask() {
    return task;
  }

  public final boolean setResult(T result) {
    return task.complete(result, null);
  }

  public final boolean setException(Exception exception) {
    return task.complete(null, exception);
  }
}
