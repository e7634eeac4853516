package app.playcore.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy to the store's callback for an asset pack extraction. */
public final class AssetPackExtractionCallbackProxy extends InterfaceProxyBase {
  AssetPackExtractionCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.oblanex.protocol.IAssetPackExtractionServiceCallback");
  }

  /** Hands the store the answer to its call. */
  public void onResult(Bundle result) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeBundle(parcel, result);
    transact(2, parcel);
  }
}
