package app.errors;

/** An exception carrying an error code. */
public abstract class StatusException extends Exception {
  protected StatusException(String message) {
    super(message);
  }

  public abstract int getErrorCode();
}
