package app.service;

import android.os.IInterface;
import android.os.RemoteException;

/** The Play services broker that hands a client its service, answering on the given callbacks. */
public interface GmsServiceBroker extends IInterface {
    void getService(ServiceCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
