/*
 * Binder interface exposing a version number and a certificate wrapped in an ObjectWrapper, both
 * through remote calls.
 */
package app.service;

import android.os.IInterface;
import android.os.RemoteException;

import app.ralredex.ObjectWrapper;

public interface CertDataInterface extends IInterface {

  int getVersion() throws RemoteException;

  ObjectWrapper getCertificate() throws RemoteException;
}
