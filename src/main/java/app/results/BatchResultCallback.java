/*
 * Hears each member of a combined batch finish, marking the batch canceled or failed as needed;
 * when the last member reports, it either cancels all members or sets a BatchResult.
 */
package app.results;

import com.google.android.gms.common.api.Status;

final class BatchResultCallback implements PendingResultCore.StatusListener {
  final CombinedPendingResult batch;

  BatchResultCallback(CombinedPendingResult batch) {
    this.batch = batch;
  }

  @Override
  public final void onComplete(Status status) {
    synchronized (batch.lock) {
      if (batch.isCanceled()) {
        return;
      }

      if (status.isCanceled()) {
        CombinedPendingResult.markCanceled(batch, true);
      } else if (!status.isSuccess()) {
        CombinedPendingResult.markFailure(batch, true);
      }

      batch.remaining--;

      // With three members, remaining goes 3, 2, 1, 0, so only the third completion settles the
      // batch.
      if (batch.remaining == 0) {
        if (batch.canceled) {
          CombinedPendingResult.cancelAll(batch);
        } else {
          Status finalStatus = batch.failed ? new Status(13) : Status.RESULT_SUCCESS;
          batch.setResult(new BatchResult(finalStatus, batch.pendingResults));
        }
      }
    }
  }
}
