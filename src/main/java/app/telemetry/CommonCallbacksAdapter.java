/*
 * No-op base callback; StatusCallback overrides onResult to deliver the code.
 */
package app.telemetry;

import android.os.RemoteException;

public class CommonCallbacksAdapter extends CommonCallbacksStub {
    @Override
    public void onResult(int status) throws RemoteException {
    }
}
