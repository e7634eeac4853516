package splitinstall;

import errors.SplitErrorCode;

public interface SplitInstallStateListener {

  void onStarted();

  void onCompleted();

  void onFailed(@SplitErrorCode int errorCode);
  
}
