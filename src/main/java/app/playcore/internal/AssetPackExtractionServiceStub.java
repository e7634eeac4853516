/*
 * Turns incoming binder transactions into calls on the abstract extraction methods that a subclass
 * provides. Code 2 leads to extractPacks and code 3 to getPackExtractionState. Each call reads a
 * Bundle and then a callback binder from the parcel. Any other code is reported back as unhandled.
 */
package app.playcore.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for a {@link AssetPackExtractionService} remote service stub. */
public abstract class AssetPackExtractionServiceStub extends BinderStubBase
    implements AssetPackExtractionService {

  public AssetPackExtractionServiceStub() {
    super("com.google.android.play.core.oblanex.protocol.IAssetPackExtractionService");
  }

  @SuppressWarnings("invalid-parameter-nullability:argument")
  @Override
  protected final boolean dispatchTransaction(
      int transactionId, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Stays null when the caller sent a null binder, and that null is then passed on to the
    // handler method.
    AssetPackExtractionCallbackProxy callback = null;
    switch (transactionId) {
      case 2:
        {
          // The reads must follow the sender's write order, Bundle first and binder second, or the
          // parcel is misread.
          Bundle bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
          IBinder binder = data.readStrongBinder();
          if (binder != null) {
            // When the callback object lives in this process, queryLocalInterface returns it
            // directly; otherwise the raw binder is wrapped in a new proxy.
            IInterface iface =
                binder.queryLocalInterface(
                    "com.google.android.play.core.oblanex.protocol.IAssetPackExtractionServiceCallback");
            callback =
                (iface instanceof AssetPackExtractionCallbackProxy)
                    ? (AssetPackExtractionCallbackProxy) iface
                    : new AssetPackExtractionCallbackProxy(binder);
          }
          extractPacks(bundle, callback);
          return true;
        }
      case 3:
        {
          Bundle bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
          IBinder binder = data.readStrongBinder();
          if (binder != null) {
            IInterface iface =
                binder.queryLocalInterface(
                    "com.google.android.play.core.oblanex.protocol.IAssetPackExtractionServiceCallback");
            callback =
                (iface instanceof AssetPackExtractionCallbackProxy)
                    ? (AssetPackExtractionCallbackProxy) iface
                    : new AssetPackExtractionCallbackProxy(binder);
          }
          getPackExtractionState(bundle, callback);
          return true;
        }
      // Returning false tells onTransact, and through it Binder, that this code was not handled.
      default:
        return false;
    }
  }
}
