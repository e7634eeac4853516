/*
 * Robolectric tests of a fragment that defers lifecycle calls until its delegate exists, of the
 * lifecycle fragment kept for an activity, of the error layout shown when Play services is
 * missing, and of the binder stub that wraps a fragment. The delegate is a dynamic proxy that only
 * records method names. The fragment's createDelegate hook just stores the listener, so each test
 * chooses when the delegate arrives.
 */
package app.ralredex;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeferredLifecycleFragmentTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Every delegate method call appends its own name and returns null, so calls is the complete
     * record of what was forwarded.
     */
    private final LifecycleDelegate delegate = (LifecycleDelegate) Proxy.newProxyInstance(
            LifecycleDelegate.class.getClassLoader(), new Class<?>[] {LifecycleDelegate.class},
            (proxy, method, args) -> {
                calls.add(method.getName());
                return null;
            });
    private OnDelegateCreatedListener<LifecycleDelegate> listener;
    /**
     * The hook only keeps the listener, so nothing reaches the delegate until onDelegateCreated is
     * called.
     */
    private final DeferredLifecycleFragment<LifecycleDelegate> fragment = new DeferredLifecycleFragment<LifecycleDelegate>() {
        @Override
        protected void createDelegate(OnDelegateCreatedListener<LifecycleDelegate> listener) {
            DeferredLifecycleFragmentTest.this.listener = listener;
        }
    };

    @Test
    public void queuesCallsUntilTheDelegateExistsThenForwards() {
        fragment.onCreate(new Bundle());
        fragment.onStart();
        fragment.onActivityCreated();
        fragment.onPause();
        fragment.onPause();
        // None of the five calls made before the delegate exists reaches the proxy.
        assertEquals(new ArrayList<String>(), calls);

        listener.onDelegateCreated(delegate);
        // When the delegate arrives, only onCreate and onStart are expected to replay;
        // onActivityCreated and both onPause calls are expected not to.
        assertEquals(List.of("onCreate", "onStart"), calls);

        fragment.onStart();
        fragment.onStop();
        fragment.onDestroy();
        // Once the delegate exists, each call is forwarded at once and in order.
        assertEquals(List.of("onCreate", "onStart", "onStart", "onStop", "onDestroy"), calls);
    }

    @Test
    public void lifecycleFragmentIsDestroyedOnlyWithItsActivity() {
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> controller =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        api.internal.LifecycleFragment fragment = api.internal.LifecycleFragment.getInstance(controller.get());
        // Pending transactions are executed so that the fragment attached by getInstance is
        // resumed before it is checked.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertEquals(true, fragment.isResumed() && !fragment.isDestroyed());
        controller.pause().stop().destroy();
        // The fragment is expected to be destroyed after the activity goes through pause, stop and
        // destroy.
        assertEquals(true, fragment.isDestroyed());
    }

    @Test
    public void errorViewShowsTheMessageAndTheButtonThatInstallsPlayServices() {
        // A device with the Play Store but without Play services: the error is SERVICE_MISSING (1).
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending";
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        android.widget.FrameLayout container = new android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication());
        // fillErrorLayout is expected to add one child layout that holds the message TextView and
        // then the action Button.
        DeferredLifecycleFragment.fillErrorLayout(container);
        android.view.ViewGroup layout = (android.view.ViewGroup) container.getChildAt(0);
        assertEquals("This app won't run unless you install Google Play services.", ((android.widget.TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("Install", ((android.widget.Button) layout.getChildAt(1)).getText().toString());
    }

    @Test
    public void wrapperStubForwardsBinderCallsToTheFragment() throws Exception {
        android.app.Fragment target = new android.app.Fragment();
        // asBinder exposes the wrapper's stub, so raw transactions can be sent to it.
        android.os.IBinder binder = FragmentWrapper.wrap(target).asBinder();
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        // The interface token must match the stub's descriptor, and the boolean argument follows
        // as the int 1.
        data.writeInterfaceToken("com.google.android.gms.dynamic.IFragmentWrapper");
        data.writeInt(1);

        binder.transact(24, data, reply, 0);
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception, so returning normally means the
        // call succeeded.
        reply.readException();
        assertEquals(true, target.getRetainInstance());

        data.writeInt(1);
        // Emptying the reply makes sure the second result is read from its own first byte.
        reply.setDataSize(0);
        binder.transact(22, data, reply, 0);
        reply.setDataPosition(0);
        // Transaction 22 is expected to write back an exception that reading the reply raises as a
        // BadParcelableException.
        org.junit.Assert.assertThrows(android.os.BadParcelableException.class, reply::readException);
    }
}
