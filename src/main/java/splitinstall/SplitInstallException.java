/*
 * Status exception that carries a split install error code. Its message embeds both the code and
 * the text looked up for it.
 */
package splitinstall;

import errors.SplitErrorCode;
import errors.SplitErrorMessages;
import app.errors.StatusException;

public class SplitInstallException extends StatusException {

  @SplitErrorCode
  private final int errorCode;

  public SplitInstallException(@SplitErrorCode int errorCode) {
    super(String.format("Split Install Error(%d): %s", errorCode, SplitErrorMessages.errorMessage(errorCode)));
    // Zero is rejected here. The message lookup has already run for it, because super() must come
    // first.
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
    this.errorCode = errorCode;
  }

  @Override
  @SplitErrorCode
  public int getErrorCode() {
    return errorCode;
  }

}
