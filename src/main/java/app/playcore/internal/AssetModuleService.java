package app.playcore.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AssetModuleService extends IInterface {
    void cancelInstall(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void deferredInstall(String str, Bundle bundle, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void deferredLanguageInstall(String str, List list, Bundle bundle, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void deferredUninstall(String str, List list, Bundle bundle, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void getLanguageInstallState(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void getModuleInfo(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void getSessionState(String str, Bundle bundle, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void getSessionStatesForModules(String str, List list, Bundle bundle, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void startInstall(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void startLanguageInstall(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) throws RemoteException;
}
