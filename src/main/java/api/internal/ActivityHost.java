/*
 * Wraps an Activity so callers can ask whether it is a plain Activity or a FragmentActivity and
 * then fetch it with the matching type. Only the Activity constructor produces a usable instance.
 */
package api.internal;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import app.annotations.KeepAnnotation;
import app.keep.Keep;
import app.service.Preconditions;

@Keep
public class ActivityHost {
   private final Object host;

   public ActivityHost(@KeepAnnotation Activity activity) {
      Preconditions.checkNotNull(activity, "Activity must not be null");
      this.host = activity;
   }

   @Keep
   public ActivityHost(@KeepAnnotation ContextWrapper wrapper) {
      throw new UnsupportedOperationException();
   }

   public final boolean isActivity() {
      return this.host instanceof Activity;
   }

   public final boolean isSupportFragment() {
      return this.host instanceof FragmentActivity;
   }

   @KeepAnnotation
   public final Activity getActivity() {
      return (Activity)this.host;
   }

   @KeepAnnotation
   public final FragmentActivity getSupportFragment() {
      // The cast is unchecked, so call isSupportFragment first; a plain Activity here throws
      // ClassCastException.
      return (FragmentActivity)this.host;
   }
}
