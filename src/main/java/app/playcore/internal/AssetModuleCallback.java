package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives the asset module service's answer to a call. */
public interface AssetModuleCallback extends IInterface {
  void onResult(Bundle result) throws RemoteException;
}
