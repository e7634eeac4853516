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
    private final LifecycleDelegate delegate = (LifecycleDelegate) Proxy.newProxyInstance(
            LifecycleDelegate.class.getClassLoader(), new Class<?>[] {LifecycleDelegate.class},
            (proxy, method, args) -> {
                calls.add(method.getName());
                return null;
            });
    private OnDelegateCreatedListener<LifecycleDelegate> listener;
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
        assertEquals(new ArrayList<String>(), calls);

        listener.onDelegateCreated(delegate);
        assertEquals(List.of("onCreate", "onStart"), calls);

        fragment.onStart();
        fragment.onStop();
        fragment.onDestroy();
        assertEquals(List.of("onCreate", "onStart", "onStart", "onStop", "onDestroy"), calls);
    }
}
