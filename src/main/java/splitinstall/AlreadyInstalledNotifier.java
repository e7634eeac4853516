package splitinstall;

import java.util.ArrayList;

/** Tells the listeners that a request whose modules are all installed already is done. */
final class AlreadyInstalledNotifier implements Runnable {
  private final SplitInstallManagerImpl manager;
  private final InstallRequest request;

  AlreadyInstalledNotifier(SplitInstallManagerImpl manager, InstallRequest request) {
    this.manager = manager;
    this.request = request;
  }

  @Override
  public void run() {
    SplitInstallManagerImpl.getListenerRegistry(manager).emit(new SplitInstallSessionState(0, 5, 0, 0, 0,
        request.getModuleNames(), SplitInstallManagerImpl.toLanguageTags(request.getLanguages()), null, new ArrayList()));
  }
}
