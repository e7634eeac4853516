/*
 * Requests and shows the store's in-app review flow. requestReviewFlow binds to the store's review
 * service, calls requestReview once connected, unbinds, and completes its task with the returned
 * confirmation intent. launchReviewFlow passes that intent to a wrapper activity along with a
 * result receiver that completes the second task. Callers are expected to use the intent from the
 * first task as the argument of the second.
 */
package app.playcore.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;

import app.install.play.InstallException;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import tasks.Callback;
import tasks.Task;

/** Asks the store's in-app review service for a review flow and launches it. */
public final class InAppReviewManager {
  private final Context context;

  public InAppReviewManager(Context context) {
    this.context = context;
  }

  /** Returns the intent of the review flow that the store prepares for this app. */
  public Task<PendingIntent> requestReviewFlow() {
    Callback<PendingIntent> callback = new Callback<>();
    // The connection unbinds itself once the answer arrives or the remote call fails.
    ServiceConnection connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        // queryLocalInterface returns the in-process implementation when the service lives in this
        // process; otherwise a proxy wraps the binder.
        IInterface local = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        InAppReviewService service = local instanceof InAppReviewService ? (InAppReviewService) local : new InAppReviewServiceProxy(binder);
        // Captured because this, inside the anonymous callback below, would refer to the callback
        // instead of the connection.
        ServiceConnection self = this;
        try {
          service.requestReview(context.getPackageName(), new Bundle(), new InAppReviewCallbackStub() {
            @Override
            public void onReviewComplete(Bundle bundle) {
              context.unbindService(self);
              // getParcelable returns null when the key is absent, so the task can succeed with a
              // null intent.
              callback.setResult(bundle.getParcelable("confirmation_intent"));
            }
          });
        } catch (RemoteException e) {
          context.unbindService(this);
          callback.setException(e);
        }
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
      }
    };
    Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
    if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
      // A failed bind means no connection callback will come, so the task fails right away.
      callback.setException(new InstallException(-9));
    }
    return callback.getTask();
  }

  /** Shows the review flow over the activity; the task completes when the flow ends, whatever the user did. */
  public Task<Void> launchReviewFlow(Activity activity, PendingIntent reviewFlow) {
    Callback<Void> callback = new Callback<>();
    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
    intent.putExtra("confirmation_intent", reviewFlow);
    // The handler on the main looper makes onReceiveResult run on the main thread. The result code
    // and data are ignored.
    intent.putExtra("result_receiver", new ResultReceiver(new Handler(Looper.getMainLooper())) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        callback.setResult(null);
      }
    });
    activity.startActivity(intent);
    return callback.getTask();
  }
}
