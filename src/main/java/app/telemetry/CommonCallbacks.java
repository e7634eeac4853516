/*
 * Binder callback that receives one integer status code from the common service.
 */
package app.telemetry;

import android.os.IInterface;
import android.os.RemoteException;

public interface CommonCallbacks extends IInterface {
    void onResult(int status) throws RemoteException;
}
