/*
 * Runnable posted by LifecycleFragment.addCallback, holding the fragment, the new callback and its
 * tag until the main looper runs it.
 */
package api.internal;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Brings a callback added late up to the lifecycle state the fragment has already reached.
final class CallbackReplay implements Runnable
{
    final LifecycleCallback callback;
    final String key;
    final LifecycleFragment fragment;

    CallbackReplay(LifecycleFragment fragment, LifecycleCallback callback, String key)
    {
        this.fragment = fragment;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run()
    {
        // The state is read again before each step, so the replay reflects the fragment at run
        // time; for example, a state of 3 yields onCreate, onStart and onResume, and a state of 5
        // also adds onStop and onDestroy.
        if (LifecycleFragment.getState(fragment) > 0)
        {
            // The callback receives the bundle saved under its own tag, or null when the fragment
            // was created without saved state.
            callback.onCreate(LifecycleFragment.getSavedState(fragment) != null ? LifecycleFragment.getSavedState(fragment).getBundle(key) : null);
        }

        if (LifecycleFragment.getState(fragment) >= 2)
        {
            callback.onStart();
        }

        if (LifecycleFragment.getState(fragment) >= 3)
        {
            callback.onResume();
        }

        if (LifecycleFragment.getState(fragment) >= 4)
        {
            callback.onStop();
        }

        if (LifecycleFragment.getState(fragment) >= 5)
        {
            callback.onDestroy();
        }
    }
}
