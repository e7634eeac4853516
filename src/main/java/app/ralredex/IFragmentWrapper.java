/*
 * Binder interface through which a fragment's state and actions are reached from another process.
 * The nested Stub is the receiving side: a subclass implements the methods declared below, and
 * dispatchTransaction maps each transaction code to one of them. It unpacks any arguments from the
 * request parcel and writes the status and return value to the reply. asInterface turns a raw
 * IBinder into an IFragmentWrapper, preferring an in-process object and falling back to
 * FragmentWrapperProxy. Views, resources, activities and other fragments cross the boundary as
 * ObjectWrapper or IFragmentWrapper binders rather than as the objects themselves.
 */
package app.ralredex;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.BinderStub;
import app.util.ParcelUtil;

public interface IFragmentWrapper extends IInterface {
  abstract class Stub extends BinderStub implements IFragmentWrapper {
    public Stub() {
      // This descriptor must stay identical to the one queried in asInterface, because that lookup
      // is how an in-process implementation is recognised.
      super("com.google.android.gms.dynamic.IFragmentWrapper");
    }

    @KeepAnnotation
    public static IFragmentWrapper asInterface(@KeepAnnotation IBinder binder) {
      // A null binder yields null rather than a proxy, so callers must check the result.
      if (binder == null) return null;
      // When the binder belongs to this process and carries this descriptor, the implementation is
      // returned directly and calls skip parceling; every other binder gets a
      // FragmentWrapperProxy.
      IInterface iface = binder.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      if (iface instanceof IFragmentWrapper)
        return (IFragmentWrapper) iface;
      return new FragmentWrapperProxy(binder);
    }

    /**
     * Returns true for codes 2 through 27 and false for any other code, including 1. In every
     * getter case the value is computed before writeNoException, so an exception from the
     * implementation escapes before any success status reaches the reply.
     */
    @Override
    protected final boolean dispatchTransaction(int what, @KeepAnnotation Parcel from, @KeepAnnotation Parcel into, int flags) throws RemoteException {
      switch(what) {
        case 2:
          ObjectWrapper resourcesWrapper = getResources();
          into.writeNoException();
          // Binders are written with writeStrongInterface, the counterpart of the readStrongBinder
          // calls in cases 20 and 27.
          ParcelUtil.writeStrongInterface(into, resourcesWrapper);
          return true;

        case 3:
          Bundle extras = getArguments();
          into.writeNoException();
          ParcelUtil.writeBundle(into, extras);
          return true;

        case 4:
          int targetRequestCode = getTargetRequestCode();
          into.writeNoException();
          into.writeInt(targetRequestCode);
          return true;

        case 5:
          IFragmentWrapper targetFragment = getTargetFragment();
          into.writeNoException();
          ParcelUtil.writeStrongInterface(into, targetFragment);
          return true;

        case 6:
          ObjectWrapper viewWrapper = getView();
          into.writeNoException();
          ParcelUtil.writeStrongInterface(into, viewWrapper);
          return true;

        case 7:
          boolean userVisible = getUserVisibleHint();
          into.writeNoException();
          ParcelUtil.writeBoolean(into, userVisible);
          return true;

        case 8:
          String tag = getTag();
          into.writeNoException();
          // A null tag from the implementation is written as a null string, which getTag's
          // @Nullable contract allows.
          into.writeString(tag);
          return true;

        case 9:
          IFragmentWrapper parentFragment = getParentFragment();
          into.writeNoException();
          ParcelUtil.writeStrongInterface(into, parentFragment);
          return true;

        case 10:
          int fragmentId = getId();
          into.writeNoException();
          into.writeInt(fragmentId);
          return true;

        case 11:
          boolean resumed = isResumed();
          into.writeNoException();
          ParcelUtil.writeBoolean(into, resumed);
          return true;

        case 12:
          ObjectWrapper activityWrapper = getActivity();
          into.writeNoException();
          ParcelUtil.writeStrongInterface(into, activityWrapper);
          return true;

        case 13:
          boolean inLayout = isInLayout();
          into.writeNoException();
          ParcelUtil.writeBoolean(into, inLayout);
          return true;

        case 14:
          boolean hidden = isHidden();
          into.writeNoException();
          ParcelUtil.writeBoolean(into, hidden);
          return true;

        case 15:
          boolean detached = isDetached();
          into.writeNoException();
          ParcelUtil.writeBoolean(into, detached);
          return true;

        case 16:
          boolean visible = isVisible();
          into.writeNoException();
          ParcelUtil.writeBoolean(into, visible);
          return true;

        case 17:
          boolean added = isAdded();
          into.writeNoException();
          ParcelUtil.writeBoolean(into, added);
          return true;

        case 18:
          boolean removing = isRemoving();
          into.writeNoException();
          ParcelUtil.writeBoolean(into, removing);
          return true;

        case 19:
          boolean retainInstance = getRetainInstance();
          into.writeNoException();
          ParcelUtil.writeBoolean(into, retainInstance);
          return true;

        case 20:
          // A null binder in the request becomes a null wrapper through asInterface, and that null
          // is handed straight to registerForContextMenu.
          ObjectWrapper fromViewWrapper = ObjectWrapper.Stub.asInterface(from.readStrongBinder());
          // The parcel check runs before the implementation is called, so if it throws,
          // registerForContextMenu never runs and no status is written. The setter cases below
          // keep the same order.
          ParcelUtil.enforceFullyRead(from);
          registerForContextMenu(fromViewWrapper);
          into.writeNoException();
          return true;

        case 21:
          boolean menuVisible = ParcelUtil.readBoolean(from);
          ParcelUtil.enforceFullyRead(from);
          setMenuVisibility(menuVisible);
          into.writeNoException();
          return true;

        case 22:
          boolean userVisibleHint = ParcelUtil.readBoolean(from);
          ParcelUtil.enforceFullyRead(from);
          setUserVisibleHint(userVisibleHint);
          into.writeNoException();
          return true;

        case 23:
          boolean hasOptionsMenu = ParcelUtil.readBoolean(from);
          ParcelUtil.enforceFullyRead(from);
          setHasOptionsMenu(hasOptionsMenu);
          into.writeNoException();
          return true;

        case 24:
          boolean retain = ParcelUtil.readBoolean(from);
          ParcelUtil.enforceFullyRead(from);
          setRetainInstance(retain);
          into.writeNoException();
          return true;

        case 25:
          // The Intent is rebuilt from the request through Intent.CREATOR before being passed on.
          Intent fromIntent = (Intent) ParcelUtil.readParcelable(from, Intent.CREATOR);
          ParcelUtil.enforceFullyRead(from);
          startActivity(fromIntent);
          into.writeNoException();
          return true;

        case 26:
          Intent intent = (Intent) ParcelUtil.readParcelable(from, Intent.CREATOR);
          // Arguments are read in the order the caller wrote them, intent first and then request
          // code; swapping these reads would misinterpret the parcel.
          int requestCode = from.readInt();
          ParcelUtil.enforceFullyRead(from);
          startActivityForResult(intent, requestCode);
          into.writeNoException();
          return true;

        case 27:
          ObjectWrapper fromContentWrapper = ObjectWrapper.Stub.asInterface(from.readStrongBinder());
          ParcelUtil.enforceFullyRead(from);
          unregisterForContextMenu(fromContentWrapper);
          into.writeNoException();
          return true;

        default:
          // Codes not listed return false, so the transaction is reported as not handled rather
          // than answered with an empty reply.
          return false;
      }
    }
  }

  @Nullable String getTag() throws RemoteException;
  void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException;
  boolean isHidden() throws RemoteException;
  void setRetainInstance(boolean retain) throws RemoteException;
  void setHasOptionsMenu(boolean hasMenu) throws RemoteException;
  /**
   * A fragment with no parent returns null here, which reaches the caller as a null binder.
   */
  @Nullable IFragmentWrapper getParentFragment() throws RemoteException;
  boolean isInLayout() throws RemoteException;
  void startActivity(@KeepAnnotation Intent intent) throws RemoteException;
  boolean isRemoving() throws RemoteException;
  @KeepAnnotation ObjectWrapper getView() throws RemoteException;
  boolean isVisible() throws RemoteException;
  @Nullable IFragmentWrapper getTargetFragment() throws RemoteException;
  @KeepAnnotation ObjectWrapper getActivity() throws RemoteException;
  boolean isAdded() throws RemoteException;
  @KeepAnnotation ObjectWrapper getResources() throws RemoteException;
  int getId() throws RemoteException;
  boolean isResumed() throws RemoteException;
  boolean isDetached() throws RemoteException;
  boolean getRetainInstance() throws RemoteException;
  void unregisterForContextMenu(@KeepAnnotation ObjectWrapper wrapper) throws RemoteException;
  void startActivityForResult(@KeepAnnotation Intent intent, int requestCode) throws RemoteException;
  void registerForContextMenu(@KeepAnnotation ObjectWrapper wrapper) throws RemoteException;
  boolean getUserVisibleHint() throws RemoteException;
  @Nullable Bundle getArguments() throws RemoteException;
  void setMenuVisibility(boolean menuVisible) throws RemoteException;
  int getTargetRequestCode() throws RemoteException;
}
