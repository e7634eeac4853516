package splitinstall;

import android.app.Activity;
import android.content.IntentSender;

import intents.InstallIntentData;
import tasks.Task2;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Installs, defers and removes this app's feature modules and languages. */
public interface SplitInstallManager {
  Set<String> getInstalledLanguages();

  Set<String> getInstalledModules();

  Task2<SessionState> getSessionState(int sessionId);

  Task2<List<SessionState>> getSessionStates();

  boolean launchIntentSender(SessionState sessionState, InstallIntentData intentData, int requestCode) throws IntentSender.SendIntentException;

  boolean startConfirmationDialog(SessionState sessionState, Activity activity, int requestCode) throws IntentSender.SendIntentException;

  void registerListener(StateUpdateListener listener);

  void unregisterListener(StateUpdateListener listener);

  void registerSessionListener(StateUpdateListener listener);

  void unregisterSessionListener(StateUpdateListener listener);

  Task2<Void> requestLanguageInstall(List<Locale> languages);

  Task2<Void> requestLanguageUninstall(List<Locale> languages);

  Task2<Integer> startInstall(InstallRequest request);

  Task2<Void> cancelInstall(int sessionId);

  Task2<Void> deferredInstall(List<String> moduleNames);

  Task2<Void> deferredUninstall(List<String> moduleNames);
}
