/*
 * Main split install manager: it answers installed-module and installed-language queries from the
 * local module store, keeps listeners in a registry, and sends install, cancel, deferred and
 * language requests through the client. The emulated uninstall list links these: deferredUninstall
 * records modules there, and startInstall removes requested modules from it before asking the
 * service. startInstall can skip the service when everything requested is already present, posting
 * a notification to the main thread instead. Language requests need API 21, where
 * Locale.toLanguageTag became available.
 */
package splitinstall;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import intents.IntentSenderStarter;
import tasks.Task;
import tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class SplitInstallManagerImpl implements SplitInstallManager {

  /**
   * Bound to the main looper, so already-installed notifications run on the UI thread whatever
   * thread startInstall is called from.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  private final ListenerRegistry listenerRegistry;
  private final SplitInstallClient splitInstallClient;
  private final EmulatedModuleStore emulatedModuleStore;
  private final ModuleStore moduleStore;

  SplitInstallManagerImpl(
          SplitInstallClient splitInstallClient, ListenerRegistry listenerRegistry,
          ModuleStore moduleStore, EmulatedModuleStore emulatedModuleStore) {
    this.splitInstallClient = splitInstallClient;
    this.listenerRegistry = listenerRegistry;
    this.moduleStore = moduleStore;
    this.emulatedModuleStore = emulatedModuleStore;
  }

  /**
   * Converts each Locale to its BCP 47 tag. Below API 21 every locale is skipped and the result is
   * empty.
   */
  private static List languageTags(List locales) {
    List languageTags = new ArrayList<>(locales.size());
    for (Object local : locales) {
      if (Build.VERSION.SDK_INT >= 21) {
        languageTags.add(((Locale)local).toLanguageTag());
      }
    }
    return languageTags;
  }

  @Override
  public final Set<String> getInstalledLanguages() {
    Set installedLanguages = moduleStore.getInstalledLanguages();
    // A null from the store becomes an empty set, so callers never receive null.
    return installedLanguages == null ? Collections.emptySet() : installedLanguages;
  }

  @Override
  public final synchronized void registerListener(StateUpdateListener listener) {
    listenerRegistry.addListener(listener);
  }

  @Override
  public final synchronized void unregisterListener(StateUpdateListener listener) {
    listenerRegistry.removeListener(listener);
  }

  @Override
  public final synchronized void registerSessionListener(StateUpdateListener listener) {
    listenerRegistry.addSessionListener(listener);
  }

  @Override
  public final synchronized void unregisterSessionListener(StateUpdateListener listener) {
    listenerRegistry.removeSessionListener(listener);
  }

  @Override
  public final Task<Integer> startInstall(InstallRequest request) {
    // Error -5 is returned for any language request below API 21, before any store lookup.
    if (!request.getLanguages().isEmpty() && Build.VERSION.SDK_INT < 21) {
      return Tasks.forException(new SplitInstallException(-5));
    }

    List languages = request.getLanguages();
    // When the store knows the installed languages, requested locales are reduced to bare language
    // codes, so fr-CA counts as fr. Any missing code forces a real install, even when all modules
    // are present.
    Set installedLanguages = moduleStore.getInstalledLanguages();
    if (installedLanguages != null) {
      HashSet languageCodes = new HashSet();
      for(Object lang : languages) {
        languageCodes.add(((Locale)lang).getLanguage());
      }
      if (!installedLanguages.containsAll(languageCodes)) {
        emulatedModuleStore.removeModulesToUninstall(request.getModuleNames());
        return splitInstallClient.startInstall(request.getModuleNames(), languageTags(request.getLanguages()));
      }
    }

    List moduleNames = request.getModuleNames();
    // Skips the service only when every module is installed and, from API 21 on, none is pending
    // emulated uninstall. For example, installed {a, b}, request [a] and pending {a} falls through
    // to the service.
    if (moduleStore.getInstalledModules().containsAll(moduleNames)) {
      if (Build.VERSION.SDK_INT < 21 ||
              Collections.disjoint(request.getModuleNames(), emulatedModuleStore.getModulesToUninstall())) {
        // The posted notifier gets this manager and the request, and the task resolves to 0
        // without contacting the service.
        handler.post(new AlreadyInstalledNotifier(this, request));
        return Tasks.forResult(0);
      }
    }
    // Requested modules leave the pending-uninstall list before sending, so later startInstall
    // checks no longer treat them as marked for removal.
    emulatedModuleStore.removeModulesToUninstall(request.getModuleNames());
    return splitInstallClient.startInstall(request.getModuleNames(), languageTags(request.getLanguages()));
  }

  @Override
  public final Task<Void> cancelInstall(int sessionId) {
    return splitInstallClient.cancelInstall(sessionId);
  }

  @Override
  public final Task<Void> requestLanguageInstall(List<Locale> languages) {
    if (Build.VERSION.SDK_INT < 21) {
      return Tasks.forException(new SplitInstallException(-5));
    }
    return splitInstallClient.requestLanguageInstall(languageTags(languages));
  }

  @Override
  public final Task<Void> requestLanguageUninstall(List<Locale> languages) {
    if (Build.VERSION.SDK_INT < 21) {
      return Tasks.forException(new SplitInstallException(-5));
    }
    return splitInstallClient.requestLanguageUninstall(languageTags(languages));
  }

  @Override
  public final Task<SessionState> getSessionState(int sessionId) {
    return splitInstallClient.getSessionState(sessionId);
  }

  @Override
  public final Task<List<SessionState>> getSessionStates() {
    return splitInstallClient.getSessionStates();
  }

  @Override
  public final Set<String> getInstalledModules() {
    return moduleStore.getInstalledModules();
  }

  @Override
  public final Task<Void> deferredInstall(List<String> moduleNames) {
    return splitInstallClient.deferredInstall(moduleNames);
  }

  @Override
  public final Task<Void> deferredUninstall(List<String> modulesToUninstall) {
    // Recorded before the service call, so startInstall treats these modules as pending removal
    // even while the module store still lists them.
    emulatedModuleStore.addModulesToUninstall(modulesToUninstall);
    return splitInstallClient.deferredUninstall(modulesToUninstall);
  }

  @Override
  public final boolean startConfirmationDialog(SessionState sessionState, Activity activity, int requestCode) throws IntentSender.SendIntentException {
    // Wraps the activity as the launcher and reuses launchIntentSender, so both entry points share
    // the same status check.
    return launchIntentSender(sessionState, new ActivityIntentLauncher(this, activity), requestCode);
  }

  @Override
  public final boolean launchIntentSender(SessionState sessionState, IntentSenderStarter intentLauncher, int requestCode) throws IntentSender.SendIntentException {
    // Launches only a session in status 8 that carries a resolution intent. In any other case
    // nothing starts and false is returned.
    if (sessionState.getStatus() != 8 || sessionState.getResolutionIntent() == null) {
      return false;
    }
    intentLauncher.startIntentSender(sessionState.getResolutionIntent().getIntentSender(), requestCode, null, 0, 0, 0, null);
    return true;
  }

  /**
   * Package-level static accessors that expose the tag conversion and the listener registry to
   * other classes.
   */
  static List toLanguageTags(List location) {
    return languageTags(location);
  }

  static ListenerRegistry getListenerRegistry(SplitInstallManagerImpl splitInstallManager) {
    return splitInstallManager.listenerRegistry;
  }
}
