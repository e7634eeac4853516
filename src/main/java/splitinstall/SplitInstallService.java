/*
 * Starts an install session for a list of intents, reporting progress to a listener.
 */
package splitinstall;

import java.util.List;

public interface SplitInstallService {

  void startInstallSession(List splitFileIntents, SplitInstallStateListener listener);
  
}
