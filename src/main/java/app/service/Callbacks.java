package app.service;

import android.os.IInterface;

import app.common.ConnectionResult;

/** The connection side of a service client, and the listeners it reports to. */
public abstract class Callbacks<T extends IInterface> {
    /** Told once the user was signed out of the client. */
    public interface ConnectionListener {
        void onSignOutComplete();
    }

    /** Told the outcome of binding the client's service. */
    public interface SignInCallback {
        void onReportServiceBinding(ConnectionResult result);
    }
}
