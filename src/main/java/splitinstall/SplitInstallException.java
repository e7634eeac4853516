package splitinstall;

import errors.SplitErrorCode;
import errors.SplitErrorMessages;
import app.errors.StatusException;

public class SplitInstallException extends StatusException {

  @SplitErrorCode
  private final int errorCode;

  public SplitInstallException(@SplitErrorCode int errorCode10) {
    super(String.format("Split Install Error(%d): %s", errorCode10, SplitErrorMessages.errorMessage(errorCode10)));
    if (errorCode10 == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
    this.errorCode = errorCode10;
  }

  @Override
  @SplitErrorCode
  public int getErrorCode() {
    return errorCode;
  }

}
