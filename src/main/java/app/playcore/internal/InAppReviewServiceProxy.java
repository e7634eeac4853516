package app.playcore.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy for communicating with the In-App Review service. */
public final class InAppReviewServiceProxy extends InterfaceProxyBase
    implements InAppReviewService {

  InAppReviewServiceProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
  }

  /** Makes a call to the Play Core In-App Review Service to request the in-app review flow. */
  @Override
  public void requestReview(String packageName, Bundle args, InAppReviewCallback callback)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    ParcelUtils.writeBundle(parcel, args);
    ParcelUtils.writeCallback(parcel, callback);
    transact(2, parcel);
  }
}
