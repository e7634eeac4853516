/*
 * Implements the manager interface by forwarding every call to one of two lazily built managers.
 * Each forwarded call checks again: a null check value selects the primary manager, and any other
 * value selects the fallback.
 */
package splitinstall;

import internal.Lazy;

import android.app.Activity;
import android.content.IntentSender;

import annotations.NonNull;
import intents.IntentSenderStarter;
import tasks.Task;

import java.util.List;
import java.util.Locale;
import java.util.Set;

final class FallbackSplitInstallManager implements SplitInstallManager {

  /**
   * Receives every call made while the check yields a non-null value.
   */
  private final Lazy fallback;

  /**
   * Evaluated before every forwarded call; only whether its value is null matters.
   */
  private final Lazy fallbackCheck;

  /**
   * Receives every call made while the check yields null.
   */
  private final Lazy primary;

  FallbackSplitInstallManager(Lazy primary, Lazy fallback, Lazy fallbackCheck) {
    this.primary = primary;
    this.fallback = fallback;
    this.fallbackCheck = fallbackCheck;
  }

  /**
   * Reads the check first, then gets the chosen Lazy and casts its value. Both providers must
   * therefore produce a SplitInstallManager.
   */
  private final SplitInstallManager selectDelegate() {
    Object fallbackCheck = this.fallbackCheck.get();
    Lazy delegate = fallbackCheck == null ? this.primary : this.fallback;
    return (SplitInstallManager) delegate.get();
  }

  @Override
  @NonNull
  public final Set<String> getInstalledLanguages() {
    return selectDelegate().getInstalledLanguages();
  }

  @Override
  @NonNull
  public final Set<String> getInstalledModules() {
    return selectDelegate().getInstalledModules();
  }

  @Override
  @NonNull
  public final Task<SessionState> getSessionState(int id) {
    return selectDelegate().getSessionState(id);
  }

  @Override
  @NonNull
  public final Task<List<SessionState>> getSessionStates() {
    return selectDelegate().getSessionStates();
  }

  @Override
  public final boolean launchIntentSender(@NonNull SessionState state, @NonNull IntentSenderStarter intentData, int requestCode) throws IntentSender.SendIntentException {
    return selectDelegate().launchIntentSender(state, intentData, requestCode);
  }

  @Override
  public final void registerListener(@NonNull StateUpdateListener listener) {
    // Register and unregister each pick a delegate afresh. A listener is removed from the manager
    // it was added to only if the check's null-ness is unchanged between the two calls.
    selectDelegate().registerListener(listener);
  }

  @Override
  public final void registerSessionListener(@NonNull StateUpdateListener sessionListener) {
    // Session listeners pair up the same way: both calls must see the same check result to reach
    // the same delegate.
    selectDelegate().registerSessionListener(sessionListener);
  }

  @Override
  @NonNull
  public final Task<Void> requestLanguageInstall(List<Locale> languages) {
    return selectDelegate().requestLanguageInstall(languages);
  }

  @Override
  @NonNull
  public final Task<Void> requestLanguageUninstall(List<Locale> languages) {
    return selectDelegate().requestLanguageUninstall(languages);
  }

  @Override
  public final Task<Integer> startInstall(@NonNull InstallRequest installRequest) {
    // The returned task comes from whichever delegate is chosen at this moment. Later session
    // calls for it should see the same check result.
    return selectDelegate().startInstall(installRequest);
  }

  @Override
  public final void unregisterListener(@NonNull StateUpdateListener updateListener) {
    selectDelegate().unregisterListener(updateListener);
  }

  @Override
  public final void unregisterSessionListener(@NonNull StateUpdateListener sessionListener) {
    selectDelegate().unregisterSessionListener(sessionListener);
  }

  @Override
  @NonNull
  public final Task<Void> deferredInstall(List<String> moduleNames) {
    return selectDelegate().deferredInstall(moduleNames);
  }

  @Override
  @NonNull
  public final Task<Void> deferredUninstall(List<String> moduleNames) {
    return selectDelegate().deferredUninstall(moduleNames);
  }

  @Override
  public final boolean startConfirmationDialog(@NonNull SessionState sessionState, @NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
    return selectDelegate().startConfirmationDialog(sessionState, activity, requestCode);
  }

  @Override
  @NonNull
  public final Task<Void> cancelInstall(int id) {
    return selectDelegate().cancelInstall(id);
  }
}
