/*
 * Registers itself as a receiver only while it has listeners: the first addListener turns
 * registration on and a removeListener that empties the set turns it off. A received state with
 * status 3, an installer and split file intents goes to the installer with a BroadcastCallback;
 * any other state goes straight to emit. The instance lock guards the listener set and the
 * receiving flag.
 */
package splitinstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import internal.PlayLogger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hears the session state broadcasts of the split install service and hands each state to the registered listeners.
 * Splits that a session has downloaded are first installed by the {@link ServiceHolder}'s service, when one is set.
 */
final class ListenerRegistry extends BroadcastReceiver {
  static final String ACTION = "com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService";
  final PlayLogger logger = new PlayLogger("SplitInstallListenerRegistry");
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Context context;
  private final Set<StateUpdateListener> listeners = new HashSet<>();
  /**
   * Keeps registerReceiver and unregisterReceiver to one call each per stretch of having
   * listeners.
   */
  private boolean receiving;

  private ListenerRegistry(Context context) {
    this.context = context;
  }

  static ListenerRegistry create(Context context) {
    return new ListenerRegistry(context);
  }

  synchronized void addListener(StateUpdateListener listener) {
    listeners.add(listener);
    if (!receiving) {
      // From API 33 a receiver registered at run time must say whether it is exported, and
      // exporting lets broadcasts from the split install service in another app reach it.
      if (android.os.Build.VERSION.SDK_INT >= 33) {
        context.registerReceiver(this, new IntentFilter(ACTION), Context.RECEIVER_EXPORTED);
      } else {
        context.registerReceiver(this, new IntentFilter(ACTION));
      }
      receiving = true;
    }
  }

  synchronized void removeListener(StateUpdateListener listener) {
    listeners.remove(listener);
    if (listeners.isEmpty() && receiving) {
      context.unregisterReceiver(this);
      receiving = false;
    }
  }

  void addSessionListener(StateUpdateListener listener) {
    addListener(listener);
  }

  void removeSessionListener(StateUpdateListener listener) {
    removeListener(listener);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getBundleExtra("session_state");
    // Broadcasts without a session_state bundle are ignored.
    if (bundle == null) {
      return;
    }
    SessionState state = SessionState.fromBundle(bundle);
    logger.info("ListenerRegistryBroadcastReceiver.onReceive: %s", state);
    SplitInstallService installer = ServiceHolder.INSTANCE.getService();
    List splitFileIntents = state.getSplitFileIntents();
    if (state.getStatus() == 3 && installer != null && splitFileIntents != null) {
      installer.startInstallSession(splitFileIntents, new BroadcastCallback(this, state, intent, context));
    } else {
      emit(state);
    }
  }

  /** Posts {@code state} with another status and error code to the listeners. */
  static void emitState(ListenerRegistry registry, SessionState state, int status, int errorCode) {
    // Posts to the main looper's handler, so listeners get this state on the main thread whichever
    // thread calls this.
    registry.handler.post(new SessionStateNotifier(registry, state, status, errorCode));
  }

  synchronized void emit(SessionState state) {
    // Iterates a copy, so a listener may add or remove listeners from inside onStateUpdate on this
    // thread; the lock is reentrant.
    for (StateUpdateListener listener : new HashSet<>(listeners)) {
      listener.onStateUpdate(state);
    }
  }
}
