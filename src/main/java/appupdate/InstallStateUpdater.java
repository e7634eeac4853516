/*
 * Keeps a set of listeners and is registered as a broadcast receiver for the install status action
 * from the first register until the set empties. onReceive builds an InstallState from the
 * intent's extras (0 where absent) and this app's package name, and passes it to each listener.
 */
package appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.install.play.StateUpdateListener;
import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Hands the install states that the store broadcasts to the registered listeners. */
public final class InstallStateUpdater extends BroadcastReceiver {
  static final String ACTION_INSTALL_STATUS = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
  private final Context context;
  /**
   * A set, so registering the same listener twice keeps one entry, and one unregister removes it.
   */
  private final Set<StateUpdateListener> listeners = new HashSet<>();
  private boolean receiving;

  public InstallStateUpdater(Context context) {
    this.context = context;
  }

  public synchronized void register(StateUpdateListener listener) {
    listeners.add(listener);
    if (!receiving) {
      IntentFilter filter = new IntentFilter(ACTION_INSTALL_STATUS);
      // From API 33 the exported flag is passed, since the broadcasts come from another app; older
      // releases take no flag argument.
      if (Build.VERSION.SDK_INT >= 33) {
        context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
      } else {
        context.registerReceiver(this, filter);
      }
      receiving = true;
    }
  }

  public synchronized void unregister(StateUpdateListener listener) {
    listeners.remove(listener);
    if (listeners.isEmpty() && receiving) {
      context.unregisterReceiver(this);
      receiving = false;
    }
  }

  public synchronized void notifyListeners(InstallState state) {
    // Iterates over a copy so a listener can unregister itself during its callback without
    // disturbing the loop.
    for (StateUpdateListener listener : new ArrayList<>(listeners)) {
      listener.onStateUpdate(state);
    }
  }

  @Override
  public void onReceive(Context receiverContext, Intent intent) {
    notifyListeners(InstallState.zza(intent.getIntExtra("install.status", 0), intent.getLongExtra("bytes.downloaded", 0L), intent.getLongExtra("total.bytes.to.download", 0L), intent.getIntExtra("error.code", 0), context.getPackageName()));
  }
}
