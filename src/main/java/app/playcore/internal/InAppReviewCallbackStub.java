/*
 * Receives the review service's single reply and passes its Bundle on to onReviewComplete, which a
 * subclass implements.
 */
package app.playcore.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for a {@link InAppReviewCallback} remote service callback. */
public abstract class InAppReviewCallbackStub extends BinderStubBase
    implements InAppReviewCallback {

  public InAppReviewCallbackStub() {
    super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
  }

  @Override
  protected final boolean dispatchTransaction(
      int transactionId, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Only code 2 is understood; any other code is reported as unhandled.
    if (transactionId != 2) {
      return false;
    }
    onReviewComplete((Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR));
    return true;
  }
}
