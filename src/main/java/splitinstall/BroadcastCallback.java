/*
 * Reacts to the outcome of a split install in one of two ways: it reports a new state for the
 * session through the registry, or it resends the triggering broadcast once with a marker extra.
 */
package splitinstall;

import model.SplitInstallErrorCode;

import android.content.Context;
import android.content.Intent;

final class BroadcastCallback implements SplitInstallStateListener {
  final SessionState state;
  final Intent intent;
  final ListenerRegistry registry;
  final Context context;

  BroadcastCallback(
      ListenerRegistry registry,
      SessionState sessionState,
      Intent intent,
      Context context) {
    this.registry = registry;
    this.state = sessionState;
    this.intent = intent;
    this.context = context;
  }

  @Override
  public final void onInstalled() {
    // Passes this session on with the fixed state 5 and error code 0.
    ListenerRegistry.emitState(this.registry, this.state, 5, 0);
  }

  @Override
  public final void onCompleted() {
    // The marker stops a loop: the first completion resends the same intent marked as triggered,
    // and a completion on the marked intent only logs a warning.
    if (!this.intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
      this.intent.putExtra("triggered_from_app_after_verification", true);
      this.context.sendBroadcast(this.intent);
      return;
    }
    this.registry.logger.warn("Splits copied and verified more than once.");
  }

  @Override
  public final void onFailed(@SplitInstallErrorCode int errorCode) {
    // Same as onInstalled, but with state 6 and the error code passed in.
    ListenerRegistry.emitState(this.registry, this.state, 6, errorCode);
  }
}
