package splitinstall;

import java.util.List;

public interface SplitInstallService {

  void startInstallSession(List moduleNames, SplitInstallStateListener listener);
  
}
