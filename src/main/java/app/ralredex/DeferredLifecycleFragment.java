/*
 * Forwards fragment lifecycle calls to a delegate that a subclass creates through createDelegate,
 * and queues the calls that need the delegate until it exists. onCreate, onInflate, onCreateView,
 * onActivityCreated and onStart go through deliverOrQueue. With a delegate they run at once;
 * otherwise they are appended to pendingCallbacks, any saved Bundle is merged into savedState, and
 * creation is requested. When the subclass reports the delegate through DelegateCreatedCallback,
 * the queue runs in order and is cleared. onPause, onStop, onResume and onDestroy either call the
 * delegate directly or trim queued steps whose state rank is at or above a threshold.
 */
package app.ralredex;

import annotations.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.GoogleApiAvailability;

import common.ErrorStrings;

import java.util.LinkedList;

import sdk.Keep;

/**
 * Class which can be subclassed in order to wrap Android Fragments of a specific type. This
 * framework manages the mapping between Java Fragment lifecycle methods to LifecycleDelegate
 * methods.
 *
 * @param <T> Subclass of LifecycleDelegate appropriate for this Fragment.
 */
@Keep
public abstract class DeferredLifecycleFragment<T extends LifecycleDelegate> {
    /**
     * Null until the listener passed to createDelegate reports a delegate; the forwarding methods
     * check it first.
     */
    T delegate;

    /**
     * Created on the first queued call; DelegateCreatedCallback runs it and then clears it.
     */
    LinkedList<DelegateCallback> pendingCallbacks;
    private final OnDelegateCreatedListener<T> delegateCreatedListener = new DelegateCreatedCallback(this);

    /**
     * Merged copy of the saved-state Bundles received while no delegate exists, reported by
     * onSaveInstanceState and dropped once the delegate arrives.
     */
    @Nullable Bundle savedState;

    @Keep
    public DeferredLifecycleFragment() {
    }

    /**
     * Builds a vertical layout with the error message for the current availability status, and
     * adds a button only when a resolution intent exists for that status.
     */
    @Keep
    public static void fillErrorLayout(@RecentlyNonNull FrameLayout container) {
    	GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        Context context = container.getContext();
        int statusCode = availability.isGooglePlayServicesAvailable(context);
        String message = ErrorStrings.getErrorMessage(context, statusCode);
        String buttonText = ErrorStrings.getErrorButtonText(context, statusCode);
        LinearLayout linearLayout = new LinearLayout(container.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        container.addView(linearLayout);
        TextView textView = new TextView(container.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(message);
        linearLayout.addView(textView);
        Intent resolutionIntent = availability.getErrorResolutionIntent(context, statusCode, null);
        if (resolutionIntent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            button.setLayoutParams(layoutParams);
            button.setText(buttonText);
            linearLayout.addView(button);
            button.setOnClickListener(new ErrorResolutionListener(context, resolutionIntent));
        }
    }

    /**
     * Pops queued callbacks from the tail while their rank is at least the given value, stopping
     * at the first lower one. Example: with Inflate (2) then Start (4) queued, onStop passes 4 and
     * removes only Start, while onDestroy passes 1 and removes both.
     */
    private final void removeCallbacksAtOrAbove(int state) {
        while (!this.pendingCallbacks.isEmpty() && this.pendingCallbacks.getLast().getState() >= state) {
            this.pendingCallbacks.removeLast();
        }
    }

    private final void deliverOrQueue(@Nullable Bundle savedInstanceState, DelegateCallback callback) {
        if (this.delegate != null) {
            callback.onDelegateCreated(this.delegate);
            return;
        }
        if (this.pendingCallbacks == null) {
            this.pendingCallbacks = new LinkedList<>();
        }
        this.pendingCallbacks.add(callback);
        if (savedInstanceState != null) {
            if (this.savedState == null) {
                // The first Bundle is cloned so later putAll calls leave the caller's Bundle
                // unchanged; later Bundles overwrite keys already held.
                this.savedState = (Bundle) savedInstanceState.clone();
            } else {
                this.savedState.putAll(savedInstanceState);
            }
        }
        // Creation is requested on each queued call made while no delegate exists, not only on the
        // first.
        createDelegate(this.delegateCreatedListener);
    }

    @Keep
    public void onStart() {
        deliverOrQueue(null, new StartCallback(this));
    }

    @Keep
    protected abstract void createDelegate(@RecentlyNonNull OnDelegateCreatedListener<T> onDelegateCreatedListener);

    @Keep
    public void onLowMemory() {
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }
    }

    @Keep
    @RecentlyNonNull
    public View onCreateView(@RecentlyNonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        deliverOrQueue(savedInstanceState, new InflateViewCallback(this, frameLayout, inflater, container, savedInstanceState));
        // If creation did not finish during deliverOrQueue, the host shows the error layout until
        // the queued inflate step replaces its children.
        if (this.delegate == null) {
            createErrorView(frameLayout);
        }
        return frameLayout;
    }

    @Keep
    public void onPause() {
        if (this.delegate != null) {
            this.delegate.onPause();
        } else {
            removeCallbacksAtOrAbove(5);
        }
    }

    @Keep
    @RecentlyNonNull
    public T getDelegate() {
        return this.delegate;
    }

    @Keep
    public void onSaveInstanceState(@RecentlyNonNull Bundle outState) {
        if (this.delegate != null) {
            this.delegate.onSaveInstanceState(outState);
        } else if (this.savedState != null) {
            outState.putAll(this.savedState);
        }
    }

    @Keep
    protected void createErrorView(@RecentlyNonNull FrameLayout frameLayout) {
        fillErrorLayout(frameLayout);
    }

    @Keep
    public void onStop() {
        if (this.delegate != null) {
            this.delegate.onStop();
        } else {
            removeCallbacksAtOrAbove(4);
        }
    }

    @Keep
    public void onActivityCreated() {
        deliverOrQueue(null, new OnResumeCallback(this));
    }

    @Keep
    public void onDestroy() {
        if (this.delegate != null) {
            this.delegate.onDestroy();
        } else {
            removeCallbacksAtOrAbove(1);
        }
    }

    @Keep
    public void onInflate(@RecentlyNonNull Activity activity, @RecentlyNonNull Bundle attrs, @Nullable Bundle savedInstanceState) {
        deliverOrQueue(savedInstanceState, new OnInflateCallback(this, activity, attrs, savedInstanceState));
    }

    @Keep
    public void onResume() {
        if (this.delegate != null) {
            // Forwards to onResume2, not onResume.
            this.delegate.onResume2();
        } else {
            removeCallbacksAtOrAbove(2);
        }
    }

    @Keep
    public void onCreate(@Nullable Bundle savedInstanceState) {
        deliverOrQueue(savedInstanceState, new OnCreateCallback(this, savedInstanceState));
    }
}
