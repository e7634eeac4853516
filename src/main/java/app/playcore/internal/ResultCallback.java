package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives an app update service's answer. */
public interface ResultCallback extends IInterface {
  void onResult(Bundle bundle) throws RemoteException;
}
