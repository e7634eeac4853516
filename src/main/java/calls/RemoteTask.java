package calls;

import android.os.RemoteException;

/** The remote work of one call: runs on the connected client and completes the call's task source. */
public interface RemoteTask {
    void execute(Object client, Object source) throws RemoteException;
}
