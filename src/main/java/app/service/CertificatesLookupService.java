/*
 * Declares a binder interface for certificate lookups: one call sets the service up with a query
 * and a wrapper, two report key-policy flags, and two return a lookup response for a query.
 */
package app.service;

import android.os.IInterface;
import android.os.RemoteException;

import app.common.CertificatesQuery;
import app.common.CertificatesLookupQuery;
import app.common.CertificatesLookupResponse;
import app.ralredex.ObjectWrapper;

public interface CertificatesLookupService extends IInterface {
    boolean initService(CertificatesQuery parcel, ObjectWrapper wrapper) throws RemoteException;

    boolean isTestKeysAllowed() throws RemoteException;

    boolean isIgnoreTestKeysOverride() throws RemoteException;

    CertificatesLookupResponse lookupCertificates(CertificatesLookupQuery parcel) throws RemoteException;

    CertificatesLookupResponse lookupFirstPartyCertificates(CertificatesLookupQuery parcel) throws RemoteException;
}
