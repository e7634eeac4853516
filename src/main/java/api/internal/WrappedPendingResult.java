/*
 * Adapts a PendingOperation to the PendingResultBase API by casting it to BasePendingResult and
 * forwarding each call to it. Waiting, callbacks, transforms and cancellation all come straight
 * from the delegate. Only getResult adds its own check, refusing to block while no result is
 * ready.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

import app.annotations.KeepAnnotation;
import app.keep.Keep;
import app.results.PendingOperation;
import app.results.PendingResultBase;
import app.results.ResultCallback;
import app.results.ResultTransform;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.TransformedResult;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

@Keep
public final class WrappedPendingResult<R extends Result> extends PendingResultBase<R> {
   private final BasePendingResult<R> delegate;

   public WrappedPendingResult(@RecentlyNonNull PendingOperation<R> operation) {
      // The operation must really be a BasePendingResult; otherwise this cast throws
      // ClassCastException during construction.
      this.delegate = (BasePendingResult)operation;
   }

   @Override
   public final void setResultCallback(@RecentlyNonNull ResultCallback<? super R> callback, long time, @RecentlyNonNull TimeUnit unit) {
      this.delegate.setResultCallback(callback, time, unit);
   }

   @Override
   @RecentlyNonNull
   public final R await(long time, @RecentlyNonNull TimeUnit unit) {
      return this.delegate.await(time, unit);
   }

   @Override
   @KeepAnnotation
   public final <S extends Result> TransformedResult<S> then(@RecentlyNonNull ResultTransform<? super R, ? extends S> transform) {
      return this.delegate.then(transform);
   }

   /**
    * Reports the delegate's isReady state, so isDone turns true once a result has been set.
    */
   @Override
   public final boolean isDone() {
      return this.delegate.isReady();
   }

   @Override
   public final void addStatusListener(@RecentlyNonNull PendingOperation.StatusListener listener) {
      this.delegate.addStatusListener(listener);
   }

   @Override
   @RecentlyNonNull
   public final R getResult() {
      // Checks readiness first and then awaits with a zero timeout, so the stored result comes
      // back without waiting. Called before completion, the method throws IllegalStateException
      // instead of blocking.
      if (this.delegate.isReady()) {
         return this.delegate.await(0L, TimeUnit.MILLISECONDS);
      } else {
         throw new IllegalStateException("Result is not available. Check that isDone() returns true before calling get().");
      }
   }

   @Override
   public final void cancel() {
      this.delegate.cancel();
   }

   @Override
   public final void setResultCallback(@RecentlyNonNull ResultCallback<? super R> callback) {
      this.delegate.setResultCallback(callback);
   }

   @Override
   public final boolean isCanceled() {
      return this.delegate.isCanceled();
   }

   @Override
   @RecentlyNonNull
   public final R await() {
      return this.delegate.await();
   }
}
