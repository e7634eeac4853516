/*
 * Declares the operations that install, defer and remove feature modules and languages, that
 * report session states to listeners and that launch a session's resolution intent. Each
 * asynchronous operation answers with a Task that its implementation completes.
 */
package splitinstall;

import android.app.Activity;
import android.content.IntentSender;

import intents.IntentSenderStarter;
import tasks.Task;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Installs, defers and removes this app's feature modules and languages. */
public interface SplitInstallManager {
  Set<String> getInstalledLanguages();

  Set<String> getInstalledModules();

  Task<SessionState> getSessionState(int sessionId);

  Task<List<SessionState>> getSessionStates();

  /**
   * Returns whether the resolution was started; the starter lets the caller decide how the intent
   * sender is launched.
   */
  boolean launchIntentSender(SessionState sessionState, IntentSenderStarter intentData, int requestCode) throws IntentSender.SendIntentException;

  boolean startConfirmationDialog(SessionState sessionState, Activity activity, int requestCode) throws IntentSender.SendIntentException;

  void registerListener(StateUpdateListener listener);

  void unregisterListener(StateUpdateListener listener);

  void registerSessionListener(StateUpdateListener listener);

  void unregisterSessionListener(StateUpdateListener listener);

  Task<Void> requestLanguageInstall(List<Locale> languages);

  Task<Void> requestLanguageUninstall(List<Locale> languages);

  Task<Integer> startInstall(InstallRequest request);

  Task<Void> cancelInstall(int sessionId);

  Task<Void> deferredInstall(List<String> moduleNames);

  Task<Void> deferredUninstall(List<String> moduleNames);
}
