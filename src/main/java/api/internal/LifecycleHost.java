/*
 * Contract for a component that keeps lifecycle callbacks under string keys and reports whether it
 * is resumed or destroyed. It also exposes its Activity when there is one and can launch
 * activities for a result.
 */
package api.internal;

import android.app.Activity;
import android.content.Intent;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.keep.Keep;

import com.google.android.gms.common.api.internal.LifecycleCallback;

@Keep
public interface LifecycleHost {
   @Keep
   void addCallback(@KeepAnnotation String key, @KeepAnnotation LifecycleCallback callback);

   @Keep
   @Nullable
   Activity getActivity();

   @Keep
   @Nullable
   <T extends LifecycleCallback> T getCallbackOrNull(@KeepAnnotation String key, @KeepAnnotation Class<T> type);

   @Keep
   boolean isDestroyed();

   @Keep
   boolean isResumed();

   @Keep
   void startActivityForResult(@KeepAnnotation Intent intent, int requestCode);
}
