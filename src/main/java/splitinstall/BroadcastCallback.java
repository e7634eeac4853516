package splitinstall;

import model.SplitInstallErrorCode;

import android.content.Context;
import android.content.Intent;

final class BroadcastCallback implements SplitInstallStateListener {
  final SessionState listener;
  final Intent intent;
  final ListenerRegistry splitCopier;
  final Context context;

  BroadcastCallback(
      ListenerRegistry sessionStateUpdater,
      SessionState sessionState,
      Intent intent,
      Context context) {
    this.splitCopier = sessionStateUpdater;
    this.listener = sessionState;
    this.intent = intent;
    this.context = context;
  }

  @Override
  public final void onStarted() {
    ListenerRegistry.emitState(this.splitCopier, this.listener, 5, 0);
  }

  @Override
  public final void onCompleted() {
    if (!this.intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
      this.intent.putExtra("triggered_from_app_after_verification", true);
      this.context.sendBroadcast(this.intent);
      return;
    }
    this.splitCopier.logger.warn("Splits copied and verified more than once.");
  }

  @Override
  public final void onFailed(@SplitInstallErrorCode int errorCode) {
    ListenerRegistry.emitState(this.splitCopier, this.listener, 6, errorCode);
  }
}
