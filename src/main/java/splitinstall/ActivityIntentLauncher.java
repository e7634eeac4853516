/*
 * Adapts an Activity to IntentSenderStarter so a confirmation can be launched with the caller's
 * request code, and its outcome comes back to that activity's onActivityResult.
 */
package splitinstall;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import intents.IntentSenderStarter;

/** Starts a session's confirmation intent from an activity, for its result. */
final class ActivityIntentLauncher implements IntentSenderStarter {
  private final Activity activity;

  ActivityIntentLauncher(SplitInstallManagerImpl manager, Activity activity) {
    this.activity = activity;
  }

  @Override
  public void startIntentSender(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
    // Passes every argument through unchanged; a SendIntentException from the platform reaches the
    // caller.
    activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
  }
}
