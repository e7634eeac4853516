package splitinstall;

import internal.Lazy;

import android.app.Activity;
import android.content.IntentSender;

import annotations.NonNull;
import intents.InstallIntentData;
import tasks.Task;

import java.util.List;
import java.util.Locale;
import java.util.Set;

final class FallbackSplitInstallManager implements SplitInstallManager {

  private final Lazy fallback;

  private final Lazy fallbackCheck;

  private final Lazy primary;

  FallbackSplitInstallManager(Lazy primary, Lazy fallback, Lazy fallbackCheck) {
    this.primary = primary;
    this.fallback = fallback;
    this.fallbackCheck = fallbackCheck;
  }

  private final SplitInstallManager selectDelegate() {
    Object fallbackCheck = this.fallbackCheck.get();
    Object primary = fallbackCheck == null ? (Object) this.primary : (Object) this.fallback;
    return (SplitInstallManager) ((Lazy) primary).get();
  }

  @Override
  @NonNull
  public final Set<String> getInstalledLanguages() {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.getInstalledLanguages();
  }

  @Override
  @NonNull
  public final Set<String> getInstalledModules() {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.getInstalledModules();
  }

  @Override
  @NonNull
  public final Task<SessionState> getSessionState(int id) {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.getSessionState(id);
  }

  @Override
  @NonNull
  public final Task<List<SessionState>> getSessionStates() {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.getSessionStates();
  }

  @Override
  public final boolean launchIntentSender(@NonNull SessionState state, @NonNull InstallIntentData intentData, int requestCode) throws IntentSender.SendIntentException {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.launchIntentSender(state, intentData, requestCode);
  }

  @Override
  public final void registerListener(@NonNull StateUpdateListener listener) {
    SplitInstallManager installLazy = selectDelegate();
    installLazy.registerListener(listener);
  }

  @Override
  public final void registerSessionListener(@NonNull StateUpdateListener sessionListener) {
    SplitInstallManager installLazy = selectDelegate();
    installLazy.registerSessionListener(sessionListener);
  }

  @Override
  @NonNull
  public final Task<Void> requestLanguageInstall(List<Locale> languages) {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.requestLanguageInstall(languages);
  }

  @Override
  @NonNull
  public final Task<Void> requestLanguageUninstall(List<Locale> languages) {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.requestLanguageUninstall(languages);
  }

  @Override
  public final Task<Integer> startInstall(@NonNull InstallRequest installRequest) {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.startInstall(installRequest);
  }

  @Override
  public final void unregisterListener(@NonNull StateUpdateListener updateListener) {
    SplitInstallManager installLazy = selectDelegate();
    installLazy.unregisterListener(updateListener);
  }

  @Override
  public final void unregisterSessionListener(@NonNull StateUpdateListener sessionListener) {
    SplitInstallManager installLazy = selectDelegate();
    installLazy.unregisterSessionListener(sessionListener);
  }

  @Override
  @NonNull
  public final Task<Void> deferredInstall(List<String> moduleNames) {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.deferredInstall(moduleNames);
  }

  @Override
  @NonNull
  public final Task<Void> deferredUninstall(List<String> moduleNames) {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.deferredUninstall(moduleNames);
  }

  @Override
  public final boolean startConfirmationDialog(@NonNull SessionState sessionState, @NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.startConfirmationDialog(sessionState, activity, requestCode);
  }

  @Override
  @NonNull
  public final Task<Void> cancelInstall(int id) {
    SplitInstallManager installLazy = selectDelegate();
    return installLazy.cancelInstall(id);
  }
}
