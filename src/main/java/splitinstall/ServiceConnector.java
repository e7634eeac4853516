/*
 * Queues tasks until the split install service is connected, binding on first need and running the
 * queued tasks in order once onServiceConnected delivers a binder. The instance lock guards the
 * queues, service and bound, but tasks run outside it. A failed bind or a null service fails every
 * queued callback with SplitInstallException(-14) and drops the queue.
 */
package splitinstall;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.playcore.internal.CallbackTask;
import tasks.Callback;

import java.util.ArrayList;
import java.util.List;

/** Binds the Play Store's split install service and runs the requests' tasks once it is connected. */
public final class ServiceConnector implements ServiceConnection {
  static final String ACTION = "com.google.android.play.core.splitinstall.BIND_SPLIT_INSTALL_SERVICE";
  static final String DESCRIPTOR = "com.google.android.play.core.splitinstall.protocol.ISplitInstallService";
  private final Context context;
  private final List<CallbackTask> pending = new ArrayList<>();
  /**
   * Filled and cleared together with pending, one callback per queued task; fail() reports to
   * these.
   */
  private final List<Callback> pendingCallbacks = new ArrayList<>();
  private IInterface service;
  private boolean bound;

  ServiceConnector(Context context) {
    this.context = context;
  }

  synchronized IInterface getService() {
    return service;
  }

  /** Runs {@code task} on the service; fails {@code callback} when the store has no split install service. */
  public void run(CallbackTask task, Callback callback) {
    synchronized (this) {
      if (service == null) {
        pending.add(task);
        pendingCallbacks.add(callback);
        if (!bound) {
          // Binds only when no bind is in progress, so tasks queued meanwhile wait for the same
          // connection.
          bound = context.bindService(new Intent(ACTION).setPackage("com.android.vending"), this, Context.BIND_AUTO_CREATE);
          if (!bound) {
            fail();
          }
        }
        return;
      }
    }
    task.run();
  }

  private synchronized void fail() {
    for (Callback callback : pendingCallbacks) {
      callback.setException(new SplitInstallException(-14));
    }
    pending.clear();
    pendingCallbacks.clear();
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    List<CallbackTask> tasks;
    synchronized (this) {
      // A null binder or a null result from asInterface fails the queue; otherwise the queue is
      // copied and cleared under the lock, and the tasks run after the lock is released.
      service = binder == null ? null : SplitInstallServiceProxy.asInterface(binder);
      if (service == null) {
        fail();
        return;
      }
      tasks = new ArrayList<>(pending);
      pending.clear();
      pendingCallbacks.clear();
    }
    for (CallbackTask task : tasks) {
      task.run();
    }
  }

  @Override
  public synchronized void onServiceDisconnected(ComponentName name) {
    // Clearing both makes the next run queue its task and bind again.
    service = null;
    bound = false;
  }
}
