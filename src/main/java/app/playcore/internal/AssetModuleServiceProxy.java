package app.playcore.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** Proxy for communicating with the Play Asset Delivery service. */
public final class AssetModuleServiceProxy extends InterfaceProxyBase
    implements AssetModuleService {

  AssetModuleServiceProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.oblanex.protocol.IAssetModuleService");
  }

  /** Returns the local asset module service behind the given binder, or a proxy to it. */
  public static AssetModuleService asInterface(IBinder binder) {
    IInterface iface = binder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
    return iface instanceof AssetModuleService ? (AssetModuleService) iface : new AssetModuleServiceProxy(binder);
  }

  /**
   * Makes a call to the Play Core Module Asset Service to start downloading the asset pack
   * modules.
   */
  @Override
  public void startInstall(
      String packageName,
      Bundle mergedModuleNames,
      Bundle params,
      AssetModuleCallback callback)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    ParcelUtils.writeBundle(parcel, mergedModuleNames);
    ParcelUtils.writeBundle(parcel, params);
    ParcelUtils.writeCallback(parcel, callback);
    transact(13, parcel);
  }

  /** Makes a call to the Play Core Module Asset Service to cancel an active session. */
  @Override
  public void cancelInstall(
      String packageName,
      Bundle mergedModuleNames,
      Bundle params,
      AssetModuleCallback callback)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    ParcelUtils.writeBundle(parcel, mergedModuleNames);
    ParcelUtils.writeBundle(parcel, params);
    ParcelUtils.writeCallback(parcel, callback);
    transact(7, parcel);
  }

  /** Makes a call to the Play Core Module Asset Service to get an active session. */
  @Override
  public void getSessionState(String packageName, Bundle params, AssetModuleCallback callback)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    ParcelUtils.writeBundle(parcel, params);
    ParcelUtils.writeCallback(parcel, callback);
    transact(5, parcel);
  }

  /** Makes a call to the Play Core Module Asset Service to deferred uninstalling module asset. */
  @Override
  public void deferredUninstall(
      String packageName, List moduleNames, Bundle params, AssetModuleCallback callback)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    parcel.writeTypedList(moduleNames);
    ParcelUtils.writeBundle(parcel, params);
    ParcelUtils.writeCallback(parcel, callback);
    transact(2, parcel);
  }

  /**  Makes a call to the Play Core Module Asset Service to fetch the session states for modules. */
  @Override
  public void getSessionStatesForModules(String packageName, List moduleNames, Bundle params, AssetModuleCallback callback)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    parcel.writeTypedList(moduleNames);
    ParcelUtils.writeBundle(parcel, params);
    ParcelUtils.writeCallback(parcel, callback);
    transact(12, parcel);
  }

  /** Makes a call to the Play Core Module Asset Service to deferred installing module asset. */
  @Override
  public void deferredInstall(String packageName, Bundle params, AssetModuleCallback callback)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    ParcelUtils.writeBundle(parcel, params);
    ParcelUtils.writeCallback(parcel, callback);
    transact(10, parcel);
  }

  /** Makes a call to the Play Core Module Asset Service to get the module information. */
  @Override
  public void getModuleInfo(String packageName, Bundle params, Bundle languageString, AssetModuleCallback callback)
    throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    ParcelUtils.writeBundle(parcel, params);
    ParcelUtils.writeBundle(parcel, languageString);
    ParcelUtils.writeCallback(parcel, callback);
    transact(11, parcel);
  }

  /** Makes a call to the Play Core Module Asset Service to deferred installing language asset. */
  @Override
  public void deferredLanguageInstall(
    String packageName, List languagesString, Bundle params, AssetModuleCallback callback)
    throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    parcel.writeTypedList(languagesString);
    ParcelUtils.writeBundle(parcel, params);
    ParcelUtils.writeCallback(parcel, callback);
    transact(14, parcel);
  }

  /** Makes a call to the Play Core Module Asset Service to start language installation. */
  @Override
  public void startLanguageInstall(
    String packageName,
    Bundle mergedModuleNames,
    Bundle languageString,
    AssetModuleCallback callback)
    throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    ParcelUtils.writeBundle(parcel, mergedModuleNames);
    ParcelUtils.writeBundle(parcel, languageString);
    ParcelUtils.writeCallback(parcel, callback);
    transact(9, parcel);
  }

  /** Makes a call to the Play Core Module Asset Service to get the language install state of app. */
  @Override
  public void getLanguageInstallState(
    String packageName,
    Bundle mergedModuleNames,
    Bundle languageString,
    AssetModuleCallback callback)
    throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    ParcelUtils.writeBundle(parcel, mergedModuleNames);
    ParcelUtils.writeBundle(parcel, languageString);
    ParcelUtils.writeCallback(parcel, callback);
    transact(6, parcel);
  }
}
