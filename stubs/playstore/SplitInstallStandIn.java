// Stand-in: the Play Store's split install service (ISplitInstallService). It keeps the sessions of each package,
// takes each started session through its states by broadcasts to the package, and installs only published modules.
// A session that downloads more than 10 MB waits for the user's confirmation. It answers calls made in this process
// and calls written to its binder by SplitInstallServiceProxy, as from the app's process, answering those through
// the callback's binder.
package playstore;

import static splitinstall.SplitInstallServiceProxy.*;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.playcore.internal.SplitInstallServiceCallback;
import app.playcore.internal.BinderStubBase;
import app.playcore.internal.InterfaceProxyBase;
import app.playcore.internal.ParcelUtils;
import internal.ISplitInstallService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SplitInstallStandIn extends BinderStubBase implements ISplitInstallService {
  private final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Map<String, Map<String, Long>> published = new HashMap<>();
  private final Map<String, Set<String>> installed = new HashMap<>();
  private final Map<String, Map<Integer, Bundle>> sessions = new HashMap<>();
  private int lastSessionId;

  public SplitInstallStandIn(Context context) {
    super("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    this.context = context;
  }

  /** Makes {@code modules} of {@code packageName}, of {@code bytes} each, available for install. */
  public synchronized void publish(String packageName, long bytes, String... modules) {
    for (String module : modules) {
      published.computeIfAbsent(packageName, k -> new HashMap<>()).put(module, bytes);
    }
  }

  private boolean isPublished(String packageName, List moduleNames) {
    return published.getOrDefault(packageName, new HashMap<>()).keySet().containsAll(moduleNames);
  }

  /** The modules and languages ("lang:xx") that the store installed or will install for {@code packageName}. */
  public synchronized Set<String> installed(String packageName) {
    return installed.computeIfAbsent(packageName, k -> new HashSet<>());
  }

  /** The app's callback for one call written to this binder, answered through the callback's binder. */
  private static final class RemoteCallback extends InterfaceProxyBase implements SplitInstallServiceCallback {
    RemoteCallback(IBinder binder) {
      super(binder, CALLBACK_DESCRIPTOR);
    }

    private void send(int code, int number, Object value) throws RemoteException {
      Parcel parcel = obtainParcel();
      parcel.writeInt(number);
      parcel.writeValue(value);
      transact(code, parcel);
    }

    @Override
    public void onStartInstall(int sessionId, Bundle bundle) throws RemoteException {
      send(ON_START_INSTALL, sessionId, bundle);
    }

    @Override
    public void onCancelInstall(int sessionId, Bundle bundle) throws RemoteException {
      send(ON_CANCEL_INSTALL, sessionId, bundle);
    }

    @Override
    public void onGetSession(int sessionId, Bundle bundle) throws RemoteException {
      send(ON_GET_SESSION, sessionId, bundle);
    }

    @Override
    public void onGetSessionStates(List sessionBundles) throws RemoteException {
      send(ON_GET_SESSION_STATES, 0, sessionBundles);
    }

    @Override
    public void onDeferredInstall(Bundle bundle) throws RemoteException {
      send(ON_DEFERRED_INSTALL, 0, bundle);
    }

    @Override
    public void onDeferredUninstall(Bundle bundle) throws RemoteException {
      send(ON_DEFERRED_UNINSTALL, 0, bundle);
    }

    @Override
    public void onDeferredLanguageInstall(Bundle bundle) throws RemoteException {
      send(ON_DEFERRED_LANGUAGE_INSTALL, 0, bundle);
    }

    @Override
    public void onStatusChanged(int status, Bundle bundle) throws RemoteException {
      send(ON_STATUS_CHANGED, status, bundle);
    }

    @Override
    public void onError(Bundle bundle) throws RemoteException {
      send(ON_ERROR, 0, bundle);
    }
  }

  /** Reads a call that SplitInstallServiceProxy wrote to this binder and answers it. */
  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    String packageName = data.readString();
    boolean bySessionId = bySession(code);
    int sessionId = bySessionId ? data.readInt() : 0;
    List list = bySessionId ? null : data.readArrayList(getClass().getClassLoader());
    Bundle options = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
    SplitInstallServiceCallback callback = new RemoteCallback(data.readStrongBinder());
    switch (code) {
      case DEFERRED_LANGUAGE_INSTALL:
        deferredLanguageInstall(packageName, list, options, callback);
        break;
      case GET_SESSION_STATE:
        getSessionState(packageName, sessionId, callback);
        break;
      case START_DOWNLOAD:
        startDownload(packageName, list, options, callback);
        break;
      case GET_SESSION_STATES:
        getSessionStates(packageName, callback);
        break;
      case DEFERRED_LANGUAGE_UNINSTALL:
        deferredLanguageUninstall(packageName, list, options, callback);
        break;
      case NOTIFY_DOWNLOAD_STATUS:
        notifyDownloadStatus(packageName, sessionId, options, callback);
        break;
      case DEFERRED_UNINSTALL:
        deferredUninstall(packageName, list, options, callback);
        break;
      case START_DOWNLOAD_WITH_PATHS:
        startDownloadWithPaths(packageName, list, options, callback);
        break;
      case START_INSTALL:
        startInstall(packageName, list, options, callback);
        break;
      case CANCEL_INSTALL:
        cancelInstall(packageName, sessionId, options, callback);
        break;
      case DEFERRED_INSTALL:
        deferredInstall(packageName, list, options, callback);
        break;
      default:
        return false;
    }
    return true;
  }

  private static Bundle error(int errorCode) {
    Bundle bundle = new Bundle();
    bundle.putInt("error_code", errorCode);
    return bundle;
  }

  private static List<String> languages(List bundles) {
    List<String> languages = new ArrayList<>();
    for (Object bundle : bundles) {
      languages.add(((Bundle) bundle).getString("language"));
    }
    return languages;
  }

  private Map<Integer, Bundle> sessions(String packageName) {
    return sessions.computeIfAbsent(packageName, k -> new HashMap<>());
  }

  private synchronized void update(String packageName, Bundle session, int status) {
    session.putInt("status", status);
    if (status == 5) {
      installed(packageName).addAll(session.getStringArrayList("module_names"));
    }
    context.sendBroadcast(new Intent("com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService")
        .setPackage(packageName).putExtra("session_state", new Bundle(session)));
  }

  @Override
  public synchronized void startInstall(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    List<String> languages = languages(options.getParcelableArrayList("languages"));
    if (moduleNames.isEmpty() && languages.isEmpty()) {
      callback.onError(error(-3));
      return;
    }
    if (!isPublished(packageName, moduleNames)) {
      callback.onError(error(-2));
      return;
    }
    for (Bundle session : sessions(packageName).values()) {
      if (List.of(1, 2, 3, 4, 8, 9).contains(session.getInt("status"))) {
        callback.onError(error(-1));
        return;
      }
    }
    Bundle session = new Bundle();
    session.putInt("session_id", ++lastSessionId);
    session.putStringArrayList("module_names", new ArrayList<String>(moduleNames));
    session.putStringArrayList("languages", new ArrayList<>(languages));
    long total = 0;
    for (Object module : moduleNames) {
      total += published.get(packageName).get(module);
    }
    session.putLong("total_bytes_to_download", total);
    sessions(packageName).put(lastSessionId, session);
    callback.onStartInstall(lastSessionId, new Bundle());
    if (total > 10L * 1024 * 1024) {
      Intent confirm = new Intent("com.google.android.finsky.CONFIRM_SPLIT_INSTALL").setPackage("com.android.vending").putExtra("session_id", lastSessionId);
      session.putParcelable("user_confirmation_intent", PendingIntent.getActivity(context, lastSessionId, confirm, PendingIntent.FLAG_IMMUTABLE));
      update(packageName, session, 8);
      return;
    }
    update(packageName, session, 1);
    // Once posted, the session goes from downloading to installed in a single turn of the main
    // looper without any real download. The Play Store, by contrast, downloads over the network
    // and reports progress along the way.
    handler.post(() -> {
      if (session.getInt("status") == 1) {
        update(packageName, session, 2);
        // The downloaded byte count jumps straight from unset to the total, so no intermediate
        // progress is ever broadcast.
        session.putLong("bytes_downloaded", session.getLong("total_bytes_to_download"));
        for (int status = 3; status <= 5; status++) {
          update(packageName, session, status);
        }
      }
    });
  }

  @Override
  public synchronized void cancelInstall(String packageName, int sessionId, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    Bundle session = sessions(packageName).get(sessionId);
    if (session == null) {
      callback.onError(error(-4));
    } else if (!List.of(1, 2, 8).contains(session.getInt("status"))) {
      callback.onError(error(-3));
    } else {
      update(packageName, session, 9);
      update(packageName, session, 7);
      callback.onCancelInstall(sessionId, new Bundle());
    }
  }

  @Override
  public synchronized void getSessionState(String packageName, int sessionId, SplitInstallServiceCallback callback) throws RemoteException {
    Bundle session = sessions(packageName).get(sessionId);
    if (session == null) {
      callback.onError(error(-4));
    } else {
      callback.onGetSession(sessionId, new Bundle(session));
    }
  }

  @Override
  public synchronized void getSessionStates(String packageName, SplitInstallServiceCallback callback) throws RemoteException {
    List<Bundle> states = new ArrayList<>();
    for (Bundle session : sessions(packageName).values()) {
      states.add(new Bundle(session));
    }
    callback.onGetSessionStates(states);
  }

  @Override
  public synchronized void deferredInstall(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    if (!isPublished(packageName, moduleNames)) {
      callback.onError(error(-2));
      return;
    }
    // The modules count as installed immediately, whereas the Play Store's deferred install only
    // schedules them for a later background install.
    installed(packageName).addAll(moduleNames);
    callback.onDeferredInstall(new Bundle());
  }

  @Override
  public synchronized void deferredUninstall(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    // The modules are removed immediately; the Play Store's deferred uninstall takes effect at
    // some later time, not during this call.
    installed(packageName).removeAll(moduleNames);
    callback.onDeferredUninstall(new Bundle());
  }

  @Override
  public synchronized void deferredLanguageInstall(String packageName, List languages, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    for (String language : languages(languages)) {
      // Languages are also recorded as installed immediately rather than deferred, unlike the Play
      // Store.
      installed(packageName).add("lang:" + language);
    }
    callback.onDeferredLanguageInstall(new Bundle());
  }

  @Override
  public synchronized void deferredLanguageUninstall(String packageName, List languages, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    for (String language : languages(languages)) {
      installed(packageName).remove("lang:" + language);
    }
    callback.onDeferredUninstall(new Bundle());
  }

  @Override
  public void startDownload(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    startInstall(packageName, moduleNames, options, callback);
  }

  @Override
  public void notifyDownloadStatus(String packageName, int sessionId, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    cancelInstall(packageName, sessionId, options, callback);
  }

  @Override
  public void startDownloadWithPaths(String packageName, List moduleNames, Bundle options, SplitInstallServiceCallback callback) throws RemoteException {
    deferredInstall(packageName, moduleNames, options, callback);
  }
}
