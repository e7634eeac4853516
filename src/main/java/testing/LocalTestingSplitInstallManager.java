/*
 * Simulates the split install service with files on disk. startInstall checks a request, records a
 * session bundle, and posts work to the main looper that copies the chosen splits, steps the
 * session's status and hands the files on for loading. Session bundles live in sessions under this
 * object's lock, and update is the only place that changes a status and tells the listeners,
 * always through the main-thread handler. The deferred and language calls create no session and
 * notify no listener; they copy or delete at once and answer through their own task.
 */
package testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.playcore.internal.SplitNames;
import intents.IntentSenderStarter;
import splitinstall.InstallRequest;
import splitinstall.InstalledModulesProvider;
import splitinstall.ModuleLanguageMap;
import splitinstall.ServiceHolder;
import splitinstall.SessionState;
import splitinstall.SplitInstallException;
import splitinstall.SplitInstallManager;
import splitinstall.SplitInstallService;
import splitinstall.SplitInstallStateListener;
import splitinstall.StateUpdateListener;
import tasks.Callback;
import tasks.Task;
import tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Installs feature modules and languages from the split APKs of the local testing folder, taking each session through
 * the states that the split install service would report: pending, downloading, downloaded, installing, installed.
 * The installed splits are copied to the app's {@code splitcompat/local_testing} folder, and handed to the split
 * installer of {@link ServiceHolder}, when one is set, which loads them.
 */
final class LocalTestingSplitInstallManager implements SplitInstallManager {
  /**
   * Bound to the main looper, so listener calls and the install steps run on the main thread in
   * the order they were posted.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final File splitsDir;
  /**
   * Copies are written here and deleted from here, and getInstalledModules and
   * getInstalledLanguages read their answers from its file names.
   */
  private final File installedDir;
  private final InstalledModulesProvider moduleStore;
  private final ModuleLanguageMap languageSplits;
  /**
   * A copy-on-write set, so listeners can be added or removed while update's posted loop walks it;
   * both kinds of listener share this set.
   */
  private final Set<StateUpdateListener> listeners = new CopyOnWriteArraySet<>();
  /**
   * Maps each session id to its state bundle in creation order, the order getSessionStates
   * returns; entries are never removed.
   */
  private final Map<Integer, Bundle> sessions = new LinkedHashMap<>();
  /**
   * The last id handed out; the first session gets 1.
   */
  private int lastSessionId;

  LocalTestingSplitInstallManager(Context context, File splitsDir, InstalledModulesProvider moduleStore, ModuleLanguageMap languageSplits) {
    this.splitsDir = splitsDir;
    this.installedDir = new File(context.getFilesDir(), "splitcompat/local_testing");
    this.moduleStore = moduleStore;
    this.languageSplits = languageSplits;
  }

  private static String[] names(File dir) {
    String[] names = dir.list();
    // File.list returns null when the folder is missing or unreadable; the empty array lets
    // callers loop without a check.
    return names == null ? new String[0] : names;
  }

  /** The split APKs of a module in {@code dir} that are not language splits. */
  private static List<File> moduleSplits(File dir, String module) {
    List<File> files = new ArrayList<>();
    for (String name : names(dir)) {
      // For module maps, maps-master.apk and maps-xxhdpi.apk match, but maps-fr.apk is left out as
      // a language split.
      if (name.startsWith(module + "-") && name.endsWith(".apk") && !isLanguageSplit(name)) {
        files.add(new File(dir, name));
      }
    }
    return files;
  }

  private static boolean isLanguageSplit(String name) {
    // Takes the text between the last dash and the four-character .apk ending; a two- or
    // three-letter lowercase tail such as fr or fil counts as a language, while master or xxhdpi
    // does not.
    return name.substring(name.lastIndexOf('-') + 1, name.length() - 4).matches("[a-z]{2,3}");
  }

  private static List<String> languageTags(Collection<Locale> locales) {
    List<String> tags = new ArrayList<>();
    for (Locale locale : locales) {
      // Only the language part is kept, so fr-CA and fr-FR both become fr.
      tags.add(locale.getLanguage());
    }
    return tags;
  }

  /** The splits that install {@code modules} with {@code languages}; the languages of the installed modules and base too. */
  private List<File> splitsToInstall(List<String> modules, List<String> languages) throws SplitInstallException {
    List<File> files = new ArrayList<>();
    for (String module : modules) {
      List<File> splits = moduleSplits(splitsDir, module);
      // A requested module with no split APK in the folder fails the whole request with -2 before
      // anything is copied.
      if (splits.isEmpty()) {
        throw new SplitInstallException(-2);
      }
      files.addAll(splits);
    }
    // Language splits are added for the requested modules, for the modules already installed and
    // for base, so a newly requested language also covers code that is already present; the set
    // removes duplicates.
    Set<String> withLanguages = new HashSet<>(modules);
    withLanguages.addAll(getInstalledModules());
    withLanguages.add("base");
    // Per the casts below, the map is read as module name to a set of path strings; modules absent
    // from it add no files.
    Map paths = languageSplits.filterByLanguages(languages);
    for (String module : withLanguages) {
      if (paths.containsKey(module)) {
        for (Object path : (Set) paths.get(module)) {
          files.add(new File((String) path));
        }
      }
    }
    return files;
  }

  private void copy(List<File> files) throws IOException {
    // The install folder is created on first use; if that fails, the IOException becomes error -13
    // in both startInstall and copyOrFail.
    if (!installedDir.isDirectory() && !installedDir.mkdirs()) {
      throw new IOException("Cannot create " + installedDir);
    }
    byte[] buffer = new byte[8192];
    for (File file : files) {
      // Each split keeps its file name in the install folder and overwrites any earlier copy;
      // try-with-resources closes both streams even when a read or write fails.
      try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(installedDir, file.getName()))) {
        for (int read; (read = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, read);
        }
      }
    }
  }

  private void delete(Collection<String> modules, Collection<String> languages) {
    for (String name : names(installedDir)) {
      // Splits a name such as maps-fr.apk at its last dash into the prefix maps and the tail fr; a
      // match on either the module or the language deletes the file.
      int dash = name.lastIndexOf('-');
      String suffix = name.substring(dash + 1, name.length() - 4);
      if (modules.contains(name.substring(0, dash)) || languages.contains(suffix)) {
        new File(installedDir, name).delete();
      }
    }
  }

  /** Hands the copied {@code files} to the split installer of {@link ServiceHolder}; with none set, they are installed. */
  private void load(List<File> files, SplitInstallStateListener listener) {
    // Without an installer, copying alone counts as installing, and the listener hears onInstalled
    // at once, on the calling thread.
    SplitInstallService installer = ServiceHolder.INSTANCE.getService();
    if (installer == null) {
      listener.onInstalled();
      return;
    }
    List<Intent> splitFileIntents = new ArrayList<>();
    for (File file : files) {
      String name = file.getName();
      // Each intent points at the copy in the install folder, not at the source file, and carries
      // the split id derived from the file.
      splitFileIntents.add(new Intent().setData(Uri.fromFile(new File(installedDir, name))).putExtra("split_id", SplitNames.getSplitConfigName(file)));
    }
    installer.startInstallSession(splitFileIntents, listener);
  }

  /** Sets a session's status and bytes, and posts its new state to the listeners. */
  private synchronized void update(int sessionId, int status, int errorCode, long bytesDownloaded) {
    // The session must already exist; startInstall puts its bundle in place before the first
    // update.
    Bundle bundle = sessions.get(sessionId);
    bundle.putInt("status", status);
    bundle.putInt("error_code", errorCode);
    bundle.putLong("bytes_downloaded", bytesDownloaded);
    // Listeners get a state built from a copy made under the lock, so later status changes do not
    // reach a state that is already posted.
    SessionState state = SessionState.fromBundle(new Bundle(bundle));
    // Listeners run later on the main thread, outside update, so they never run while this lock is
    // held.
    handler.post(() -> {
      for (StateUpdateListener listener : listeners) {
        listener.onStateUpdate(state);
      }
    });
  }

  private synchronized boolean isStatus(int sessionId, int... statuses) {
    // Only called with ids that are present in sessions.
    int status = sessions.get(sessionId).getInt("status");
    for (int candidate : statuses) {
      if (status == candidate) {
        return true;
      }
    }
    return false;
  }

  @Override
  public synchronized Task<Integer> startInstall(InstallRequest request) {
    List<String> modules = request.getModuleNames();
    List<String> languages = languageTags(request.getLanguages());
    // A request with neither modules nor languages fails at once with -3 and creates no session.
    if (modules.isEmpty() && languages.isEmpty()) {
      return Tasks.forException(new SplitInstallException(-3));
    }
    for (int id : sessions.keySet()) {
      // Any session still in status 1, 2, 3, 4, 8 or 9 blocks a new install with -1; a new install
      // can start once every earlier session has reached another status, such as 5, 6 or 7.
      if (isStatus(id, 1, 2, 3, 4, 8, 9)) {
        return Tasks.forException(new SplitInstallException(-1));
      }
    }
    List<File> files;
    try {
      files = splitsToInstall(modules, languages);
    } catch (SplitInstallException e) {
      return Tasks.forException(e);
    }
    long total = 0;
    for (File file : files) {
      // Split files of 1,000 and 500 bytes give a total of 1,500, which is reported as the total
      // and, after copying, as the bytes downloaded.
      total += file.length();
    }
    // Ids rise by one for each accepted session; rejected requests take no id.
    int sessionId = ++lastSessionId;
    Bundle bundle = new Bundle();
    bundle.putInt("session_id", sessionId);
    bundle.putLong("total_bytes_to_download", total);
    bundle.putStringArrayList("module_names", new ArrayList<>(modules));
    bundle.putStringArrayList("languages", new ArrayList<>(languages));
    sessions.put(sessionId, bundle);
    // Status 1 is posted before the work below, so listeners hear it first.
    update(sessionId, 1, 0, 0);
    // A final copy is needed because the lambda cannot capture total, which the loop reassigns.
    long totalBytes = total;
    handler.post(() -> {
      // If the session has left status 1 by the time this runs, as cancelInstall does by setting 9
      // and then 7, the install is skipped.
      if (!isStatus(sessionId, 1)) {
        return;
      }
      update(sessionId, 2, 0, 0);
      try {
        copy(files);
      } catch (IOException e) {
        // A failed copy ends the session at status 6 with error -13 and zero bytes.
        update(sessionId, 6, -13, 0);
        return;
      }
      // Status 3 and status 4 follow each other at once, and the bytes downloaded jump straight to
      // the total.
      update(sessionId, 3, 0, totalBytes);
      update(sessionId, 4, 0, totalBytes);
      // The listener is called later by the installer, or at once when no installer is set; in
      // both cases update posts the final status.
      load(files, new SplitInstallStateListener() {
        @Override
        public void onInstalled() {
          update(sessionId, 5, 0, totalBytes);
        }

        // Ignored; the session's final status comes only from onInstalled or onFailed.
        @Override
        public void onCompleted() {
        }

        @Override
        public void onFailed(int errorCode) {
          update(sessionId, 6, errorCode, totalBytes);
        }
      });
    });
    // The id is returned while the install steps are still queued; callers see progress only
    // through listeners and session queries.
    return Tasks.forResult(sessionId);
  }

  @Override
  public synchronized Task<Void> cancelInstall(int sessionId) {
    // An unknown id fails with -4.
    if (!sessions.containsKey(sessionId)) {
      return Tasks.forException(new SplitInstallException(-4));
    }
    // Only sessions in status 1, 2 or 8 can be cancelled; any other status, including a finished
    // one, fails with -3.
    if (!isStatus(sessionId, 1, 2, 8)) {
      return Tasks.forException(new SplitInstallException(-3));
    }
    // Cancelling is reported as two states, 9 and then 7, both with zero bytes.
    update(sessionId, 9, 0, 0);
    update(sessionId, 7, 0, 0);
    return Tasks.forResult(null);
  }

  @Override
  public synchronized Task<SessionState> getSessionState(int sessionId) {
    Bundle bundle = sessions.get(sessionId);
    if (bundle == null) {
      return Tasks.forException(new SplitInstallException(-4));
    }
    // The state is built from the stored bundle itself, whereas update builds it from a copy.
    return Tasks.forResult(SessionState.fromBundle(bundle));
  }

  @Override
  public synchronized Task<List<SessionState>> getSessionStates() {
    List<SessionState> states = new ArrayList<>();
    for (Bundle bundle : sessions.values()) {
      states.add(SessionState.fromBundle(bundle));
    }
    return Tasks.forResult(states);
  }

  @Override
  public Set<String> getInstalledModules() {
    // Starts from the module store's list and adds every module that has a master split in the
    // install folder; for example, maps-master.apk adds maps.
    Set<String> modules = new HashSet<>(moduleStore.getInstalledModules());
    for (String name : names(installedDir)) {
      if (name.endsWith("-master.apk")) {
        modules.add(name.substring(0, name.length() - "-master.apk".length()));
      }
    }
    return modules;
  }

  @Override
  public Set<String> getInstalledLanguages() {
    Set<String> languages = new HashSet<>();
    for (String name : names(installedDir)) {
      if (isLanguageSplit(name)) {
        // Keeps the tail after the last dash, for example fr from maps-fr.apk.
        languages.add(name.substring(name.lastIndexOf('-') + 1, name.length() - 4));
      }
    }
    return languages;
  }

  /**
   * Works on the calling thread: it chooses, copies and loads the files without sessions or
   * listener updates, and the task completes when load reports back, which is at once when no
   * installer is set.
   */
  private static Task<Void> copyOrFail(LocalTestingSplitInstallManager manager, List<String> modules, List<String> languages) {
    Callback<Void> callback = new Callback<>();
    try {
      List<File> files = manager.splitsToInstall(modules, languages);
      manager.copy(files);
      manager.load(files, new SplitInstallStateListener() {
        @Override
        public void onInstalled() {
          callback.setResult(null);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onFailed(int errorCode) {
          callback.setException(new SplitInstallException(errorCode));
        }
      });
    } catch (SplitInstallException e) {
      // The -2 for a module without splits passes through unchanged; copy failures become -13.
      callback.setException(e);
    } catch (IOException e) {
      callback.setException(new SplitInstallException(-13));
    }
    return callback.getTask();
  }

  @Override
  public Task<Void> deferredInstall(List<String> moduleNames) {
    return copyOrFail(this, moduleNames, new ArrayList<>());
  }

  @Override
  public Task<Void> deferredUninstall(List<String> moduleNames) {
    // Deletes the matching copies from the install folder at once, and the task always succeeds.
    delete(moduleNames, new ArrayList<>());
    return Tasks.forResult(null);
  }

  @Override
  public Task<Void> requestLanguageInstall(List<Locale> languages) {
    return copyOrFail(this, new ArrayList<>(), languageTags(languages));
  }

  @Override
  public Task<Void> requestLanguageUninstall(List<Locale> languages) {
    delete(new ArrayList<>(), languageTags(languages));
    return Tasks.forResult(null);
  }

  @Override
  public boolean launchIntentSender(SessionState sessionState, IntentSenderStarter intentData, int requestCode) throws IntentSender.SendIntentException {
    // Only a session in status 8 that has a resolution intent is launched; in every other case the
    // method returns false without starting anything.
    if (sessionState.getStatus() != 8 || sessionState.getResolutionIntent() == null) {
      return false;
    }
    // Only the intent sender and the request code carry values; the fill-in intent, the flags and
    // the options are null or zero.
    intentData.startIntentSender(sessionState.getResolutionIntent().getIntentSender(), requestCode, null, 0, 0, 0, null);
    return true;
  }

  @Override
  public boolean startConfirmationDialog(SessionState sessionState, Activity activity, int requestCode) throws IntentSender.SendIntentException {
    // The activity's startIntentSenderForResult acts as the starter, so the result comes back to
    // that activity under requestCode.
    return launchIntentSender(sessionState, activity::startIntentSenderForResult, requestCode);
  }

  @Override
  public void registerListener(StateUpdateListener listener) {
    listeners.add(listener);
  }

  @Override
  public void unregisterListener(StateUpdateListener listener) {
    listeners.remove(listener);
  }

  /**
   * Session listeners share one set with plain listeners, so each one hears every session's
   * updates, and an object registered both ways is held only once.
   */
  @Override
  public void registerSessionListener(StateUpdateListener listener) {
    listeners.add(listener);
  }

  @Override
  public void unregisterSessionListener(StateUpdateListener listener) {
    listeners.remove(listener);
  }
}
