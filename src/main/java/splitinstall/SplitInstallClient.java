/*
 * Turns this app's split install requests into calls on the remote split install service and
 * returns a task for each one. Every request makes a fresh Callback, runs a task object through
 * the shared ServiceConnector and returns that callback's task at once. The task completes later,
 * when a StubCallback hears the service's answer or an error. Only startInstall builds its call
 * inline; the other requests delegate to their own task classes.
 */
package splitinstall;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.internal.CallbackTask;
import internal.ISplitInstallService;
import internal.PlayLogger;
import tasks.Callback;
import tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Sends this app's split install requests to the Play Store's split install service and completes their tasks from its answers. */
final class SplitInstallClient {
  private static final PlayLogger logger = new PlayLogger("SplitInstallService");
  /**
   * Shared by all requests; startInstall's task reads the bound service from it inside doWork,
   * after run has handed the task over.
   */
  final ServiceConnector connector;
  private final String packageName;

  SplitInstallClient(Context context, String packageName) {
    this.connector = new ServiceConnector(context);
    this.packageName = packageName;
  }

  static String getPackageName(SplitInstallClient client) {
    return client.packageName;
  }

  static PlayLogger getLogger() {
    return logger;
  }

  static Bundle createRequestBundle() {
    Bundle bundle = new Bundle();
    // Every request's options start from this bundle, which carries the library's version code;
    // callers add their own keys on top.
    bundle.putInt("playcore_version_code", 20100);
    return bundle;
  }

  static List toStringList(Collection moduleNames) {
    return new ArrayList<String>(moduleNames);
  }

  /**
   * Wraps each language in its own bundle under the key language, in iteration order; for example,
   * [fr, de] gives {language=fr} and {language=de}. An element that is not a String throws
   * ClassCastException.
   */
  static List toBundles(Collection languages) {
    ArrayList<Bundle> bundles = new ArrayList<>(languages.size());
    for (Object language : languages) {
      Bundle bundle = new Bundle();
      bundle.putString("language", (String) language);
      bundles.add(bundle);
    }
    return bundles;
  }

  /** Runs a request's task on the store's service. */
  private <T> Task<T> run(Callback<T> callback, CallbackTask task) {
    // The task is returned right after it is handed to the connector, before any answer, so
    // callers must wait on the task or poll it.
    connector.run(task, callback);
    return callback.getTask();
  }

  Task<Integer> startInstall(List moduleNames, List languages) {
    Callback<Integer> callback = new Callback<>();
    return run(callback, new CallbackTask(callback) {
      @Override
      protected void doWork() {
        try {
          Bundle options = createRequestBundle();
          // The service call takes only one list, the module names, so the languages travel inside
          // the options bundle under languages.
          options.putParcelableArrayList("languages", new ArrayList<>(toBundles(languages)));
          ((ISplitInstallService) connector.getService()).startInstall(packageName, toStringList(moduleNames), options,
              new StubCallback(SplitInstallClient.this, callback) {
                @Override
                public void onStartInstall(int sessionId, Bundle bundle) throws RemoteException {
                  // The super call only logs; completing the callback with the service's session
                  // id is what resolves the task.
                  super.onStartInstall(sessionId, bundle);
                  callback.setResult(sessionId);
                }
              });
        } catch (RemoteException e) {
          // A failed binder call fails the task with the RemoteException wrapped in a
          // RuntimeException, so the caller sees the failure on the task and not as a thrown
          // exception.
          logger.error(e, "startInstall(%s,%s)", moduleNames, languages);
          callback.setException(new RuntimeException(e));
        }
      }
    });
  }

  Task<Void> cancelInstall(int sessionId) {
    Callback callback = new Callback<>();
    return run(callback, new CancelInstallTask(this, callback, sessionId, callback));
  }

  Task<SessionState> getSessionState(int sessionId) {
    Callback callback = new Callback<>();
    return run(callback, new GetSessionStateTask(this, callback, sessionId, callback));
  }

  Task<List<SessionState>> getSessionStates() {
    Callback callback = new Callback<>();
    return run(callback, new GetSessionStatesTask(this, callback, callback));
  }

  Task<Void> deferredInstall(List moduleNames) {
    Callback callback = new Callback<>();
    return run(callback, new DeferredInstallTask(this, callback, moduleNames, callback));
  }

  Task<Void> deferredUninstall(List moduleNames) {
    Callback callback = new Callback<>();
    return run(callback, new DeferredUninstallTask(this, callback, moduleNames, callback));
  }

  Task<Void> requestLanguageInstall(List languages) {
    Callback callback = new Callback<>();
    return run(callback, new DeferredLanguageInstallTask(this, callback, languages, callback));
  }

  Task<Void> requestLanguageUninstall(List languages) {
    Callback callback = new Callback<>();
    return run(callback, new DeferredLanguageUninstallTask(this, callback, languages, callback));
  }
}
