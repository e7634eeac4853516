/*
 * A checked exception that carries only an integer error code, exposed as a public final field.
 */
package app.common;

public final class ErrorCodeException extends Exception {
  public final int errorCode;

  public ErrorCodeException(int errorCode) {
    this.errorCode = errorCode;
  }
}
