/*
 * Queues service calls, binds the store's update service when the first one arrives, and runs the
 * queue once the binder connects. Each call raises an outstanding count. A service callback, or a
 * call that throws, lowers it through finishCall, and the binding is released at zero. Callers get
 * results through a Callback's task. All state is guarded by the client's monitor.
 */
package appupdate;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.install.play.InstallException;
import app.playcore.internal.AppUpdateService;
import app.playcore.internal.AppUpdateServiceStub;
import internal.PlayLogger;
import tasks.Callback;
import tasks.Task;

import java.util.ArrayList;
import java.util.List;

/** Binds the store's app update service while calls to it are outstanding. */
final class AppUpdateServiceClient {
  private final Context context;
  private final PlayLogger logger;
  private final List<ServiceCall> pending = new ArrayList<>();
  private ServiceConnection connection;
  private AppUpdateService service;
  /**
   * Counts calls queued but not yet finished. The binding is dropped only when this count returns
   * to zero.
   */
  private int outstanding;

  private interface ServiceCall {
    void run(AppUpdateService service) throws RemoteException;
  }

  AppUpdateServiceClient(Context context, PlayLogger logger) {
    this.context = context;
    this.logger = logger;
  }

  static int getErrorCode(Bundle bundle) {
    return bundle.getInt("error.code", 0);
  }

  static AppUpdateInfo createUpdateInfo(AppUpdateServiceClient serviceClient, Bundle bundle, String packageName) {
    // Absent keys fall back to defaults: version code -1, other ints and longs 0. A missing
    // staleness reads as -1 and becomes null.
    return AppUpdateInfo.create(packageName, bundle.getInt("version.code", -1), bundle.getInt("update.availability", 0), bundle.getInt("install.status", 0),
        bundle.getInt("client.version.staleness.days", -1) == -1 ? null : bundle.getInt("client.version.staleness.days"), bundle.getInt("in.app.update.priority", 0),
        bundle.getLong("bytes.downloaded"), bundle.getLong("total.bytes.to.download"), bundle.getLong("additional.size.required"), bundle.getLong("asset.pack.storage.size"),
        (PendingIntent) bundle.getParcelable("blocking.intent"), (PendingIntent) bundle.getParcelable("nonblocking.intent"),
        (PendingIntent) bundle.getParcelable("blocking.destructive.intent"), (PendingIntent) bundle.getParcelable("nonblocking.destructive.intent"));
  }

  Task<AppUpdateInfo> fetchUpdateInfo(String packageName) {
    logger.info("requestUpdateInfo(%s)", packageName);
    Callback callback = new Callback();
    call(callback, service -> service.requestUpdateInfo(packageName, extras(), new RequestInstallCallback(this, callback, packageName)));
    return callback.getTask();
  }

  Task<Void> completeUpdate(String packageName) {
    logger.info("completeUpdate(%s)", packageName);
    Callback callback = new Callback();
    call(callback, service -> service.requestCompleteUpdate(packageName, extras(), new AppUpdateServiceCallback(this, new PlayLogger("OnCompleteUpdateCallback"), callback) {
      @Override
      public void onResult(Bundle bundle) throws RemoteException {
        super.onResult(bundle);
        if (getErrorCode(bundle) != 0) {
          taskSource.setException(new InstallException(getErrorCode(bundle)));
        } else {
          taskSource.setResult(null);
        }
      }
    }));
    return callback.getTask();
  }

  private static Bundle extras() {
    Bundle bundle = new Bundle();
    bundle.putInt("playcore.version.code", 20100);
    return bundle;
  }

  private synchronized void call(Callback callback, ServiceCall call) {
    // Counted when queued, not when run, so an earlier call finishing while this one waits for the
    // binder cannot reach zero and unbind.
    outstanding++;
    pending.add(service -> {
      try {
        call.run(service);
      } catch (RemoteException | RuntimeException e) {
        callback.setException(e);
        finishCall();
      }
    });
    // If bound, the queue runs now. If a bind is in progress (connection set, service null), the
    // call waits for onServiceConnected. Otherwise a new bind starts.
    if (service != null) {
      runPending();
    } else if (connection == null) {
      connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
          synchronized (AppUpdateServiceClient.this) {
            service = AppUpdateServiceStub.asInterface(binder);
            runPending();
          }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
          synchronized (AppUpdateServiceClient.this) {
            // The connection is kept, so new calls queue and wait for a reconnect instead of
            // binding again.
            service = null;
          }
        }
      };
      Intent intent = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
      // A refused bind resets the queue and the count, and fails the current call's task with
      // InstallException -9.
      if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        connection = null;
        pending.clear();
        outstanding = 0;
        callback.setException(new InstallException(-9));
      }
    }
  }

  private void runPending() {
    List<ServiceCall> calls = new ArrayList<>(pending);
    pending.clear();
    for (ServiceCall call : calls) {
      try {
        call.run(service);
      } catch (RemoteException e) {
        // Reported by the call itself.
      }
    }
  }

  synchronized void finishCall() {
    // Example: with two calls, the count is 2. The first callback leaves it at 1, keeping the
    // binding; the second brings it to 0, which unbinds and clears the service so the next call
    // binds afresh.
    if (--outstanding == 0 && connection != null) {
      context.unbindService(connection);
      connection = null;
      service = null;
    }
  }
}
