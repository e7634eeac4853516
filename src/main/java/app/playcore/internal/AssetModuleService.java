/*
 * Binder interface for asset module requests. Every method takes the calling package name and
 * reports results through the AssetModuleCallback instead of a return value. The methods differ in
 * whether they take one bundle, two bundles, or a list followed by a bundle.
 */
package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AssetModuleService extends IInterface {
    /**
     * Like getModuleInfo, startInstall and the language methods, this takes two bundles before the
     * callback.
     */
    void cancelInstall(String packageName, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException;

    /**
     * This takes only a single bundle, as getSessionState does.
     */
    void deferredInstall(String packageName, Bundle bundle, AssetModuleCallback callback) throws RemoteException;

    /**
     * The list variants take a List where the two-bundle variants take their first bundle.
     */
    void deferredLanguageInstall(String packageName, List list, Bundle bundle, AssetModuleCallback callback) throws RemoteException;

    void deferredUninstall(String packageName, List list, Bundle bundle, AssetModuleCallback callback) throws RemoteException;

    void getLanguageInstallState(String packageName, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException;

    void getModuleInfo(String packageName, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException;

    void getSessionState(String packageName, Bundle bundle, AssetModuleCallback callback) throws RemoteException;

    /**
     * This takes a list of entries, so it can ask about several items in one call rather than one
     * call each.
     */
    void getSessionStatesForModules(String packageName, List list, Bundle bundle, AssetModuleCallback callback) throws RemoteException;

    void startInstall(String packageName, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException;

    void startLanguageInstall(String packageName, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException;
}
