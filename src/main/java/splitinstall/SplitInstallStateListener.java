/*
 * Receives an install session's outcome: installed, completed, or failed with a split error code.
 */
package splitinstall;

import errors.SplitErrorCode;

public interface SplitInstallStateListener {

  void onInstalled();

  void onCompleted();

  void onFailed(@SplitErrorCode int errorCode);
  
}
