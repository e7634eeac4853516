package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives the in-app review service's answer. */
public interface InAppReviewCallback extends IInterface {
  void onReviewComplete(Bundle bundle) throws RemoteException;
}
