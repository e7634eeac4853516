/*
 * Declares the app update operations: fetching an update snapshot, completing a downloaded update,
 * starting a flow from a snapshot, and watching install state through registered listeners. The
 * start methods differ in how the flow is launched (an activity, an intent-sender starter, or a
 * dialog whose task yields a result code). They also differ in whether the update type comes from
 * options or from a plain int. Each may throw when its intent cannot be sent.
 */
package appupdate;

import android.app.Activity;
import android.content.IntentSender;

import app.install.play.StateUpdateListener;
import app.status.ResultCodeDef;
import intents.IntentSenderStarter;
import tasks.Task;

/** Checks for, starts and completes in-app updates of this app. */
public interface AppUpdateManager {
  Task<AppUpdateInfo> requestAppUpdateInfo();

  Task<Void> completeUpdate();

  boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions appUpdateOptions, int requestCode) throws IntentSender.SendIntentException;

  boolean startUpdateFlowInternal(AppUpdateInfo appUpdateInfo, IntentSenderStarter intentSenderStarter, AppUpdateOptions appUpdateOptions, int requestCode) throws IntentSender.SendIntentException;

  boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, @ResultCodeDef int updateType, IntentSenderStarter intentSenderStarter, int requestCode) throws IntentSender.SendIntentException;

  boolean startUpdateFlowForResultWithActivity(AppUpdateInfo appUpdateInfo, @ResultCodeDef int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException;

  Task<Integer> startUpdateFlowWithDialog(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions appUpdateOptions);

  void registerListener(StateUpdateListener listener);

  void unregisterListener(StateUpdateListener listener);
}
