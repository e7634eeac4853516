/*
 * Exposes a framework android.app.Fragment through the IFragmentWrapper binder stub, forwarding
 * each call straight to the wrapped fragment. Fragments returned by the fragment are wrapped again
 * with wrap. Resources, views and activities are returned as ObjectWrapper values built by
 * ObjectWrapperHelper. Incoming ObjectWrapper arguments are unwrapped back to a View before the
 * fragment receives them.
 */
package app.ralredex;

import annotations.KeepAnnotation;
import annotations.Nullable;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import common.Checks;

import sdk.Keep;

@Keep
@SuppressLint("NewApi")
public final class FragmentWrapper extends IFragmentWrapper.Stub {
    /**
     * Set only by the private constructor, which only wrap calls, and only with a non-null
     * fragment.
     */
    private Fragment fragment;

    private FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns null for a null fragment, so a missing target or parent fragment comes back as null
     * rather than as a wrapper.
     */
    @Keep
    @Nullable
    public static FragmentWrapper wrap(@Nullable Fragment fragment) {
        if (fragment != null) {
            return new FragmentWrapper(fragment);
        }
        return null;
    }

    @Override
    @Nullable
    public final String getTag() {
        return this.fragment.getTag();
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        this.fragment.setMenuVisibility(menuVisible);
    }

    @Override
    public final boolean isDetached() {
        return this.fragment.isDetached();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        this.fragment.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void setRetainInstance(boolean retain) {
        this.fragment.setRetainInstance(retain);
    }

    @Override
    @Nullable
    public final IFragmentWrapper getTargetFragment() {
        // Builds a new wrapper on each call instead of reusing one.
        return wrap(this.fragment.getTargetFragment());
    }

    @Override
    public final boolean isAdded() {
        return this.fragment.isAdded();
    }

    @Override
    public final void startActivity(@KeepAnnotation Intent intent) {
        this.fragment.startActivity(intent);
    }

    @Override
    public final boolean isResumed() {
        return this.fragment.isResumed();
    }

    @Override
    @KeepAnnotation
    public final ObjectWrapper getResources() {
        // Returned as an ObjectWrapper built by ObjectWrapperHelper rather than as the raw
        // Resources object.
        return ObjectWrapperHelper.wrap(this.fragment.getResources());
    }

    @Override
    public final boolean isInLayout() {
        return this.fragment.isInLayout();
    }

    @Override
    @Nullable
    public final IFragmentWrapper getParentFragment() {
        return wrap(this.fragment.getParentFragment());
    }

    @Override
    @KeepAnnotation
    public final ObjectWrapper getView() {
        return ObjectWrapperHelper.wrap(this.fragment.getView());
    }

    @Override
    public final boolean isRemoving() {
        return this.fragment.isRemoving();
    }

    @Override
    @KeepAnnotation
    public final ObjectWrapper getActivity() {
        return ObjectWrapperHelper.wrap(this.fragment.getActivity());
    }

    @Override
    public final int getTargetRequestCode() {
        return this.fragment.getTargetRequestCode();
    }

    @Override
    public final boolean getUserVisibleHint() {
        return this.fragment.getUserVisibleHint();
    }

    @Override
    public final boolean isHidden() {
        return this.fragment.isHidden();
    }

    @Override
    public final boolean isVisible() {
        return this.fragment.isVisible();
    }

    @Override
    public final void unregisterForContextMenu(@KeepAnnotation ObjectWrapper objectWrapper) {
        // The unwrapped object is cast to View, so any other type throws ClassCastException;
        // Checks.requireNonNull is applied to the result before the fragment receives it.
        this.fragment.unregisterForContextMenu((View) Checks.requireNonNull((View) ObjectWrapperHelper.unwrap(objectWrapper)));
    }

    @Override
    public final void startActivityForResult(@KeepAnnotation Intent intent, int requestCode) {
        this.fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void registerForContextMenu(@KeepAnnotation ObjectWrapper objectWrapper) {
        // Uses the same unwrap, cast and check as unregisterForContextMenu.
        this.fragment.registerForContextMenu((View) Checks.requireNonNull((View) ObjectWrapperHelper.unwrap(objectWrapper)));
    }

    @Override
    public final boolean getRetainInstance() {
        return this.fragment.getRetainInstance();
    }

    @Override
    @Nullable
    public final Bundle getArguments() {
        return this.fragment.getArguments();
    }

    @Override
    public final void setHasOptionsMenu(boolean hasMenu) {
        this.fragment.setHasOptionsMenu(hasMenu);
    }

    @Override
    public final int getId() {
        return this.fragment.getId();
    }
}
