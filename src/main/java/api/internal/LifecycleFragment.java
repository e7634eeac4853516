/*
 * Headless support fragment, added to an activity under a fixed tag, that hosts LifecycleCallbacks
 * keyed by tag. It relays create, start, resume, stop and destroy, saved state, activity results
 * and dump output to each callback. It records the last lifecycle state reached so that callbacks
 * added later are brought up to date by a CallbackReplay posted to the main looper. getInstance
 * reuses one fragment per activity through a static cache of weak references.
 */
package api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import androidx.collection.ArrayMap;
import app.compat.LooperHandler;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleHost
{
    /**
     * WeakHashMap holds activity keys weakly, and each value wraps the fragment in a
     * WeakReference, so neither the activity nor the fragment is kept alive by this cache.
     */
    private static final WeakHashMap activityFragments = new WeakHashMap();

    /**
     * Each tag key also names the sub-bundle under which that callback's saved state is written
     * and read back.
     */
    private final Map callbacks = Collections.synchronizedMap(new ArrayMap());
    // 0 = not created, 1 = created, 2 = started, 3 = resumed, 4 = stopped, 5 = destroyed
    private int state = 0;

    @Nullable
    private Bundle savedState;

    public static LifecycleFragment getInstance(androidx.fragment.app.FragmentActivity activity)
    {
        LifecycleFragment lifecycleFragment;

        // Fast path: a cached fragment that has not been collected is returned without touching
        // the fragment manager.
        WeakReference weakReference = (WeakReference) activityFragments.get(activity);
        if ((weakReference != null) && ((lifecycleFragment = (LifecycleFragment) weakReference.get()) != null))
        {
            return lifecycleFragment;
        }
        try
        {
            // Finds a fragment the framework may have re-created, for example after a
            // configuration change; a different fragment class under this tag fails the cast.
            lifecycleFragment = (LifecycleFragment) activity.getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
        }
        catch (ClassCastException e)
        {
            throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
        }

        // A fragment that is being removed is treated as absent and replaced.
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        if ((lifecycleFragment == null) || (lifecycleFragment.isRemoving()))
        {
            lifecycleFragment = new LifecycleFragment();
            activity.getSupportFragmentManager().beginTransaction().add(lifecycleFragment, "SupportLifecycleFragmentImpl").commitAllowingStateLoss();
        }
        // The cache is refreshed on every slow-path lookup, whether the fragment was found or
        // newly added.
        activityFragments.put(activity, new WeakReference(lifecycleFragment));
        return lifecycleFragment;
    }

    /**
     * Static accessors through which CallbackReplay reads the state and saved bundle when it runs.
     */
    static int getState(LifecycleFragment fragment)
    {
        return fragment.state;
    }

    static Bundle getSavedState(LifecycleFragment fragment)
    {
        return fragment.savedState;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The state is updated before callbacks are notified, so a replay posted during
        // notification sees the new state.
        this.state = 3;
        Iterator iterator = this.callbacks.values().iterator();
        while (iterator.hasNext())
        {
            ((LifecycleCallback)iterator.next()).onResume();
        }
    }

    @Override
    public final boolean isDestroyed()
    {
        return this.state == 5;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Without a bundle there is nowhere to store per-callback state, so callbacks are not
        // asked to save.
        if (outState == null)
            return;
        // Each callback fills a fresh bundle that is stored under its tag, matching the lookup
        // onCreate and CallbackReplay perform with the same key.
        for (Map.Entry entry : ((Set<Map.Entry>) this.callbacks.entrySet()))
        {
            Bundle callbackState = new Bundle();
            ((LifecycleCallback)entry.getValue()).onSaveInstanceState(callbackState);
            outState.putBundle((String)entry.getKey(), callbackState);
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        this.state = 5;
        Iterator iterator = this.callbacks.values().iterator();
        while (iterator.hasNext())
        {
            ((LifecycleCallback)iterator.next()).onDestroy();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator iterator = this.callbacks.values().iterator();
        while (iterator.hasNext())
        {
            ((LifecycleCallback)iterator.next()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        this.state = 1;
        // Kept so that callbacks added after creation can still receive their per-tag bundle
        // through CallbackReplay.
        this.savedState = bundle;
        for (Map.Entry entry : ((Set<Map.Entry>) this.callbacks.entrySet()))
        {
            ((LifecycleCallback)entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String)entry.getKey()) : null);
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        this.state = 2;
        Iterator iterator = this.callbacks.values().iterator();
        while (iterator.hasNext())
        {
            ((LifecycleCallback)iterator.next()).onStart();
        }
    }

    @Override
    public final void addCallback(String key, @KeepAnnotation LifecycleCallback lifecycleCallback)
    {
        // Tags are unique: a second callback under an existing tag is rejected rather than
        // replacing the first.
        if (this.callbacks.containsKey(key))
        {
            throw new IllegalArgumentException("LifecycleCallback with tag " + key + " already added to this fragment.");
        }
        this.callbacks.put(key, lifecycleCallback);
        // A state of 0 means onCreate has not run yet, so the callback will receive every event
        // directly. Otherwise the replay is posted to the main looper rather than run inline. For
        // example, a callback added at state 2 later gets onCreate and then onStart.
        if (this.state > 0)
        {
            new LooperHandler(Looper.getMainLooper()).post(new CallbackReplay(this, lifecycleCallback, key));
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        this.state = 4;
        Iterator iterator = this.callbacks.values().iterator();
        while (iterator.hasNext())
        {
            ((LifecycleCallback)iterator.next()).onStop();
        }
    }

    @Override
    public final void dump(String prefix, @Nullable FileDescriptor fd, PrintWriter writer, @Nullable String[] args)
    {
        super.dump(prefix, fd, writer, args);
        Iterator iterator = this.callbacks.values().iterator();
        while (iterator.hasNext())
        {
            ((LifecycleCallback)iterator.next()).dump(prefix, fd, writer, args);
        }
    }

    @Override
    @Nullable
    public final <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> type)
    {
        // An absent tag yields null, because Class.cast passes null through; a callback of another
        // type raises ClassCastException.
        return type.cast(this.callbacks.get(tag));
    }
}
