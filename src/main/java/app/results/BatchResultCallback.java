package app.results;

import com.google.android.gms.common.api.Status;

final class BatchResultCallback implements PendingResultCore.StatusListener {
  final CombinedPendingResult batch;

  BatchResultCallback(CombinedPendingResult batch) {
    this.batch = batch;
  }

  @Override
  public final void onResult(Status status) {
    synchronized (batch.lock) {
      if (batch.isStopped()) {
        return;
      }

      if (status.xKonZF()) {
        CombinedPendingResult.markSuccess(batch, true);
      } else if (!status.Ijwhz2Bjp()) {
        CombinedPendingResult.markFailure(batch, true);
      }

      batch.remaining--;

      if (batch.remaining == 0) {
        if (batch.done) {
          CombinedPendingResult.completeAll(batch);
        } else {
          Status finalStatus = batch.aborted ? new Status(13) : Status.XXsb;
          batch.setResult(new BatchResult(finalStatus, batch.pendingResults));
        }
      }
    }
  }
}
