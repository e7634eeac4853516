/*
 * Implements the update manager on top of a service client, an install-state listener registry and
 * the app context. Update-info queries and update completion go to the service client, keyed by
 * this app's package name. Three of the flow-starting methods funnel into startUpdateFlowInternal,
 * which launches the update's pending intent. startUpdateFlowWithDialog instead starts a wrapper
 * activity and returns a task that the result receiver holds.
 */
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import app.install.play.InstallException;
import app.install.play.StateUpdateListener;
import app.status.ResultCodeDef;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import tasks.Callback;
import tasks.Task;
import tasks.Tasks;
import intents.IntentSenderStarter;

final class AppUpdateManagerImpl implements AppUpdateManager {
  /**
   * Created on the main looper so the result receiver built in startUpdateFlowWithDialog is handed
   * a main-thread handler.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final AppUpdateServiceClient serviceClient;
  private final InstallStateUpdater installListenerRegistry;
  private final Context context;
  AppUpdateManagerImpl(AppUpdateServiceClient serviceClient, InstallStateUpdater listenerRegistry, Context context) {
    this.serviceClient = serviceClient;
    this.installListenerRegistry = listenerRegistry;
    this.context = context;
  }

  @Override
  public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions appUpdateOptions, int requestCode) throws IntentSender.SendIntentException {
    // A null activity returns false instead of throwing, like the other rejected cases in
    // startUpdateFlowInternal.
    if (activity == null) {
      return false;
    }
    return startUpdateFlowInternal(appUpdateInfo, new ActivityIntentLauncher(this, activity), appUpdateOptions, requestCode);
  }

  @Override
  public final boolean startUpdateFlowInternal(AppUpdateInfo appUpdateInfo, IntentSenderStarter intentSenderStarter, AppUpdateOptions appUpdateOptions, int requestCode) throws IntentSender.SendIntentException {
    // Returns false without launching anything when any input is null, when the options are not
    // allowed for this info, or when an update is already in progress.
    if (appUpdateInfo == null || intentSenderStarter == null || appUpdateOptions == null) {
      return false;
    } else if (appUpdateInfo.isUpdateAllowed(appUpdateOptions) && !appUpdateInfo.isUpdateInProgress()) {
      // prepareUpdate is called only after both checks pass, and before the intent sender is
      // launched.
      appUpdateInfo.prepareUpdate();
      intentSenderStarter.startIntentSender(appUpdateInfo.getPendingIntent(appUpdateOptions).getIntentSender(), requestCode, null, 0, 0, 0, null);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, @ResultCodeDef int updateType, IntentSenderStarter intentSenderStarter, int requestCode) throws IntentSender.SendIntentException {
    // Wraps updateType in default options, with asset pack deletion off, so it goes through the
    // same checks as the other entry points.
    return startUpdateFlowInternal(appUpdateInfo, intentSenderStarter, AppUpdateOptions.forUpdateType(updateType), requestCode);
  }

  /**
   * Synchronized on this manager, like unregisterListener, so register and unregister calls made
   * through it do not interleave.
   */
  @Override
  public final synchronized void registerListener(StateUpdateListener listener) {
    installListenerRegistry.register(listener);
  }

  @Override
  public final Task<Integer> startUpdateFlowWithDialog(AppUpdateInfo appUpdateInfo, Activity callerActivity, AppUpdateOptions appUpdateOptions) {
    // Null inputs and an update already in progress both fail the task with code -4, while options
    // the info does not allow fail it with -6; neither case starts an activity.
    if (appUpdateInfo == null || callerActivity == null || appUpdateOptions == null || appUpdateInfo.isUpdateInProgress()) {
      return Tasks.forException(new InstallException(-4));
    } else if (!appUpdateInfo.isUpdateAllowed(appUpdateOptions)) {
      return Tasks.forException(new InstallException(-6));
    } else {
      appUpdateInfo.prepareUpdate();
      Intent intent = new Intent(callerActivity, PlayCoreDialogWrapperActivity.class);
      // The wrapper activity gets the confirmation pending intent and a receiver holding callback;
      // this method never completes the task itself, so the returned task is completed only from
      // that receiver.
      intent.putExtra("confirmation_intent", appUpdateInfo.getPendingIntent(appUpdateOptions));
      Callback callback = new Callback();
      intent.putExtra("result_receiver", new InstallResultReceiver(this, mainHandler, callback));
      callerActivity.startActivity(intent);
      return callback.getTask();
    }
  }

  @Override
  public final Task<Void> completeUpdate() {
    // Uses this app's own package name, as requestAppUpdateInfo does, so both calls only concern
    // the calling app.
    return serviceClient.completeUpdate(context.getPackageName());
  }

  @Override
  public final synchronized void unregisterListener(StateUpdateListener listener) {
    installListenerRegistry.unregister(listener);
  }

  @Override
  public final Task<AppUpdateInfo> requestAppUpdateInfo() {
    return serviceClient.fetchUpdateInfo(context.getPackageName());
  }

  @Override
  public final boolean startUpdateFlowForResultWithActivity(AppUpdateInfo appUpdateInfo, @ResultCodeDef int updateType, Activity callerActivity, int requestCode) throws IntentSender.SendIntentException {
    // The options are built before the null check, but a null activity still returns false without
    // launching.
    AppUpdateOptions appUpdateOptions = AppUpdateOptions.forUpdateType(updateType);
    if (callerActivity == null) {
      return false;
    }
    return startUpdateFlowInternal(appUpdateInfo, new ActivityIntentLauncher(this, callerActivity), appUpdateOptions, requestCode);
  }
}
