package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The app's service through which the store has asset packs extracted. */
public interface AssetPackExtractionService extends IInterface {
  void extractPacks(Bundle request, AssetPackExtractionCallbackProxy callback) throws RemoteException;

  void getPackExtractionState(Bundle request, AssetPackExtractionCallbackProxy callback) throws RemoteException;
}
