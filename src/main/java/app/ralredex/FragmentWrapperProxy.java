/*
 * Client-side IFragmentWrapper type built over an IBinder. Its constructor hands the binder and
 * the IFragmentWrapper interface descriptor string to RemoteInterfaceProxy.
 */
package app.ralredex;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.compat.RemoteInterfaceProxy;

public final class FragmentWrapperProxy extends RemoteInterfaceProxy implements IFragmentWrapper {
    /**
     * Package-private, so only code in this package creates these proxies.
     */
    FragmentWrapperProxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    @Override
    public final String getTag() throws RemoteException {
        throw null;
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isDetached() throws RemoteException {
        throw null;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException {
        throw null;
    }

    @Override
    public final void setRetainInstance(boolean retain) throws RemoteException {
        throw null;
    }

    @Override
    public final IFragmentWrapper getTargetFragment() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isAdded() throws RemoteException {
        throw null;
    }

    @Override
    public final void startActivity(Intent intent) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isResumed() throws RemoteException {
        throw null;
    }

    @Override
    public final ObjectWrapper getResources() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isInLayout() throws RemoteException {
        throw null;
    }

    @Override
    public final IFragmentWrapper getParentFragment() throws RemoteException {
        throw null;
    }

    @Override
    public final ObjectWrapper getView() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isRemoving() throws RemoteException {
        throw null;
    }

    @Override
    public final ObjectWrapper getActivity() throws RemoteException {
        throw null;
    }

    @Override
    public final int getTargetRequestCode() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean getUserVisibleHint() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isHidden() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        throw null;
    }

    @Override
    public final void unregisterForContextMenu(ObjectWrapper objectWrapper) throws RemoteException {
        throw null;
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) throws RemoteException {
        throw null;
    }

    @Override
    public final void registerForContextMenu(ObjectWrapper objectWrapper) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean getRetainInstance() throws RemoteException {
        throw null;
    }

    @Override
    public final Bundle getArguments() throws RemoteException {
        throw null;
    }

    @Override
    public final void setHasOptionsMenu(boolean hasMenu) throws RemoteException {
        throw null;
    }

    @Override
    public final int getId() throws RemoteException {
        throw null;
    }
}
