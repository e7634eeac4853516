/*
 * Binder interface through which the store prepares a review flow, answering via
 * InAppReviewCallback.
 */
package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The store's in-app review service. */
public interface InAppReviewService extends IInterface {
  void requestReview(String packageName, Bundle args, InAppReviewCallback callback) throws RemoteException;
}
