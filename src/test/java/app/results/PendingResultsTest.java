/*
 * Robolectric tests of pending results. They cover delivery to the success and failure callbacks,
 * batches that finish once all members do, a wrapper that passes its transform to the source, and
 * a resolvable exception that starts its resolution. Results are set directly on pending results
 * built with a null client. The main looper is idled so that posted callbacks run before the
 * assertions.
 */
package app.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import api.internal.StatusPendingResult;
import api.internal.WrappedPendingResult;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PendingResultsTest {

    /**
     * Records each result or failure status in arrival order, so a test can tell which callback
     * ran.
     */
    static final class Recorder extends ResultCallback<Result> {
        final List<Object> seen = new ArrayList<>();
        @Override public void onSuccess(Result result) { seen.add(result); }
        @Override public void onFailure(Status status) { seen.add(status); }
    }

    @Test
    public void resultReachesTheSuccessOrFailureCallback() {
        Result ok = () -> Status.RESULT_SUCCESS;
        // It is built with a null client, and setResult alone is enough to complete it.
        FailedPendingResult<Result> pending = new FailedPendingResult<>(null);
        Recorder recorder = new Recorder();
        pending.setResultCallback(recorder);
        pending.setResult(ok);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the successful result is expected in onSuccess as the first entry.
        assertEquals(List.of(ok), recorder.seen);

        Status failure = new Status(8);
        // Status code 8 is not a success, so onFailure is expected to receive that same Status
        // object as the second entry.
        ImmediateResult<Result> failed = new ImmediateResult<>(null, () -> failure);
        failed.setResultCallback(recorder, 1, TimeUnit.SECONDS);
        // Two seconds of looper time pass the one-second timeout given with the callback.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertSame(failure, recorder.seen.get(1));
    }

    @Test
    public void batchCompletesOnceAllMembersDoAndReportsFailure() {
        FailedPendingResult<Result> first = new FailedPendingResult<>(null);
        StatusPendingResult second = new StatusPendingResult((PendingResultClient) null);
        CombinedPendingResult.Builder builder = new CombinedPendingResult.Builder(null);
        ResultToken<Result> firstToken = builder.add(first);
        ResultToken<Status> secondToken = builder.add(second);
        // The tokens returned by add are later used to take each member's own result out of the
        // batch.
        CombinedPendingResult batch = builder.build();

        first.setResult(() -> Status.RESULT_SUCCESS);
        // The batch is not ready while the second member is still pending.
        assertTrue(!batch.isReady());
        Status failure = new Status(8);
        second.setResult(failure);
        BatchResult[] done = new BatchResult[1];
        batch.setResultCallback(r -> done[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        BatchResult result = done[0];
        // Because one member failed, the batch status is expected to carry code 13 instead of
        // success.
        assertEquals(13, result.getStatus().getStatusCode());
        assertTrue(result.take(firstToken).getStatus().isSuccess());
        assertSame(failure, result.take(secondToken));

        StatusPendingResult canceled = new StatusPendingResult((PendingResultClient) null);
        CombinedPendingResult.Builder other = new CombinedPendingResult.Builder(null);
        other.add(canceled);
        CombinedPendingResult canceledBatch = other.build();
        // Canceling a single member is expected to mark the whole batch canceled.
        canceled.cancel();
        assertTrue(canceledBatch.isCanceled());
    }

    @Test
    public void wrappedResultHandsItsTransformToTheDelegate() throws InterruptedException {
        FailedPendingResult<Result> source = new FailedPendingResult<>(null);
        List<Result> seen = new CopyOnWriteArrayList<>();
        // then gives the transform to the wrapped source; onSuccess records the result it was
        // handed and returns a new pending status result.
        new WrappedPendingResult<>(source).then(new ResultTransform<Result, Status>() {
            @Override
            public com.google.android.gms.common.api.PendingResult<Status> onSuccess(Result result) {
                seen.add(result);
                return new StatusPendingResult((PendingResultClient) null);
            }
        });
        Result ok = () -> Status.RESULT_SUCCESS;
        source.setResult(ok);
        shadowOf(Looper.getMainLooper()).idle();
        // The transform may run on another thread, so the test polls for up to 500 × 10 ms = 5
        // seconds, and CopyOnWriteArrayList lets that thread add while this one reads.
        for (int i = 0; i < 500 && seen.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of(ok), seen);
    }

    @Test
    public void resolvableExceptionStartsItsResolution() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PendingIntent intent = PendingIntent.getActivity(activity, 0, new Intent("repair"), PendingIntent.FLAG_IMMUTABLE);
        // A Status carrying a PendingIntent is what makes the exception resolvable, and
        // getResolution is expected to return that same intent.
        ResolvableApiException exception = new ResolvableApiException(new Status(6, "needs user", intent));
        assertSame(intent, exception.getResolution());
        exception.startResolutionForResult(activity, 5);
        // The resolution is expected to start as an intent sender with request code 5.
        assertEquals(5, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }
}
