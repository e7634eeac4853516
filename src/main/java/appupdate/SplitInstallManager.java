package appupdate;

import android.app.Activity;
import android.content.IntentSender;

import app.install.play.StateUpdateListener;
import app.status.ResultCodeDef;
import intents.InstallIntentData;
import tasks.Task;

/** Checks for, starts and completes in-app updates of this app. */
public interface SplitInstallManager {
  Task<SplitInstallRequest> requestAppUpdateInfo();

  Task<Void> requestUpdateInfo();

  boolean startUpdateFlow(SplitInstallRequest appUpdateInfo, Activity activity, InstallStatus appUpdateOptions, int requestCode) throws IntentSender.SendIntentException;

  boolean startUpdateFlowInternal(SplitInstallRequest appUpdateInfo, InstallIntentData installIntentData, InstallStatus appUpdateOptions, int requestCode) throws IntentSender.SendIntentException;

  boolean startUpdateFlowForResult(SplitInstallRequest appUpdateInfo, @ResultCodeDef int updateType, InstallIntentData installIntentData, int requestCode) throws IntentSender.SendIntentException;

  boolean startUpdateFlowForResultWithActivity(SplitInstallRequest appUpdateInfo, @ResultCodeDef int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException;

  Task<Integer> startUpdateFlowWithDialog(SplitInstallRequest appUpdateInfo, Activity activity, InstallStatus appUpdateOptions);

  void registerListener(StateUpdateListener listener);

  void unregisterListener(StateUpdateListener listener);
}
