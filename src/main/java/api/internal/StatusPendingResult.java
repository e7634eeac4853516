/*
 * Pending result whose value type is Status, built from either a Looper or a client that is handed
 * straight to the base class.
 */
package api.internal;

import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import app.keep.Keep;
import app.results.PendingResultClient;
import app.results.PendingOperation;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

@Keep
public class StatusPendingResult extends BasePendingResult implements PendingOperation<Status> {
   @Deprecated
   public StatusPendingResult(@RecentlyNonNull Looper looper) {
      super(looper);
   }

   @Keep
   public StatusPendingResult(@RecentlyNonNull PendingResultClient client) {
      super(client);
   }

   /**
    * A failure Status is itself a valid result, so whenever the base class needs a failed result
    * it gets the given Status back unchanged.
    */
   @Override
   @RecentlyNonNull
   protected final Result createFailedResult(@RecentlyNonNull Status status) {
      return status;
   }
}
