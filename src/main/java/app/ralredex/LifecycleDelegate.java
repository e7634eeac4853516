/*
 * Lifecycle callbacks that DeferredLifecycleFragment forwards to the delegate a subclass creates,
 * either directly or through queued steps.
 */
package app.ralredex;

import annotations.KeepAnnotation;
import annotations.Nullable;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sdk.Keep;

@Keep
public interface LifecycleDelegate {
    @Keep
    void onInflate(@KeepAnnotation Activity activity, @KeepAnnotation Bundle attributeSet, @Nullable Bundle savedInstanceState);

    @Keep
    @KeepAnnotation
    View onCreateView(@KeepAnnotation LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Keep
    void onCreate(@Nullable Bundle savedInstanceState);

    @Keep
    void onDestroy();

    @Keep
    void onLowMemory();

    @Keep
    void onPause();

    @Keep
    void onResume();

    @Keep
    void onSaveInstanceState(@KeepAnnotation Bundle outState);

    @Keep
    void onStart();

    @Keep
    void onStop();

    @Keep
    void onResume2();
}
