/*
 * Binder interface with three callbacks, each carrying an integer status code. Two of them also
 * hand over an IBinder, with either a ConnectionInfo or a Bundle; the third passes only a Bundle.
 */
package app.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.annotations.NonNull;

public interface ServiceCallbacks extends IInterface {
    void onPostInitComplete(int statusCode, IBinder iBinder, ConnectionInfo connectionInfo) throws RemoteException;

    void onPostInitWithBundle(int statusCode, @NonNull IBinder iBinder, @NonNull Bundle bundle) throws RemoteException;

    void onStatusReceived(int statusCode, @NonNull Bundle bundle) throws RemoteException;
}
