package app.common;

import android.os.IBinder;

/** A certificates query read from a parcel: calling package, its context binder and two key flags. */
public final class CertificatesQuery {
    final String callingPackage;
    final IBinder callingContextBinder;
    final boolean allowTestKeys;
    final boolean ignoreTestKeysOverride;

    CertificatesQuery(String callingPackage, IBinder callingContextBinder, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.callingContextBinder = callingContextBinder;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }
}
