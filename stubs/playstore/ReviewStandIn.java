// Stand-in: the Play Store's in-app review service (IInAppReviewService). It answers each request with
// a review flow intent made for the requesting package, and counts the requests of each package.
package playstore;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.playcore.internal.InAppReviewCallback;
import app.playcore.internal.InAppReviewService;

import java.util.HashMap;
import java.util.Map;

public final class ReviewStandIn extends Binder implements InAppReviewService {
  private final Context context;
  private final Map<String, Integer> requests = new HashMap<>();

  public ReviewStandIn(Context context) {
    this.context = context;
    attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
  }

  public int requests(String packageName) {
    return requests.getOrDefault(packageName, 0);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void requestReview(String packageName, Bundle args, InAppReviewCallback callback) throws RemoteException {
    int count = requests.merge(packageName, 1, Integer::sum);
    Intent flow = new Intent("com.google.android.finsky.REVIEW_FLOW").setPackage("com.android.vending").putExtra("package.name", packageName);
    Bundle result = new Bundle();
    result.putParcelable("confirmation_intent", PendingIntent.getActivity(context, count, flow, PendingIntent.FLAG_IMMUTABLE));
    callback.onReviewComplete(result);
  }
}
