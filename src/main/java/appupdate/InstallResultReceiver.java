package appupdate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.Callback;

/** Completes a dialog flow's task (app update, asset pack confirmation) with the activity result that the dialog wrapper reports. */
public final class InstallResultReceiver extends ResultReceiver {
  private final Callback callback;

  public InstallResultReceiver(AppUpdateManagerImpl manager, Handler handler, Callback callback) {
    super(handler);
    this.callback = callback;
  }

  @Override
  protected void onReceiveResult(int resultCode, Bundle resultData) {
    // 1: confirmed, 2: cancelled, anything else: the flow failed.
    callback.setResult(resultCode == 1 ? Activity.RESULT_OK : resultCode == 2 ? Activity.RESULT_CANCELED : 1);
  }
}
