package app.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PendingResultsTest {

    /** A batch member that is completed by hand. */
    static final class Member extends PendingResult<Result> {
        final List<StatusListener> listeners = new ArrayList<>();
        Result result;

        void complete(Status status) {
            result = () -> status;
            for (StatusListener listener : listeners) listener.onComplete(status);
        }

        @Override public void addStatusListener(StatusListener listener) { listeners.add(listener); }
        @Override public Result await(long time, TimeUnit unit) { return result; }
        @Override public Result await() { return result; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        @Override public void setResultCallback(ResultCallback<? super Result> callback) { }
        @Override public void setResultCallback(ResultCallback<? super Result> callback, long time, TimeUnit unit) { }
        @Override public <S extends Result> PendingResult<S> then(ResultTransform<? super Result, ? extends S> transform) { return null; }
    }

    static final class Recorder extends ResultCallback<Result> {
        final List<Object> seen = new ArrayList<>();
        @Override public void onSuccess(Result result) { seen.add(result); }
        @Override public void onFailure(Status status) { seen.add(status); }
    }

    @Test
    public void resultReachesTheSuccessOrFailureCallback() {
        Result ok = () -> Status.RESULT_SUCCESS;
        FailedPendingResult<Result> pending = new FailedPendingResult<>(null);
        Recorder recorder = new Recorder();
        pending.setResultCallback(recorder);
        pending.setResult(ok);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ok), recorder.seen);

        Status failure = new Status(8);
        ImmediateResult<Result> failed = new ImmediateResult<>(null, () -> failure);
        failed.setResultCallback(recorder, 1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertSame(failure, recorder.seen.get(1));
    }

    @Test
    public void batchCompletesOnceAllMembersDoAndReportsFailure() {
        Member first = new Member();
        Member second = new Member();
        CombinedPendingResult.Builder builder = new CombinedPendingResult.Builder(null);
        ResultToken<Result> firstToken = builder.add(first);
        builder.add(second);
        CombinedPendingResult batch = builder.build();

        first.complete(Status.RESULT_SUCCESS);
        assertTrue(!batch.isReady());
        second.complete(new Status(8));
        BatchResult[] done = new BatchResult[1];
        batch.setResultCallback(r -> done[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        BatchResult result = done[0];
        assertEquals(13, result.getStatus().getStatusCode());
        assertTrue(result.take(firstToken).getStatus().isSuccess());

        Member canceled = new Member();
        CombinedPendingResult.Builder other = new CombinedPendingResult.Builder(null);
        other.add(canceled);
        CombinedPendingResult canceledBatch = other.build();
        canceled.complete(Status.RESULT_CANCELED);
        assertTrue(canceledBatch.isCanceled());
    }

    @Test
    public void resolvableExceptionStartsItsResolution() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PendingIntent intent = PendingIntent.getActivity(activity, 0, new Intent("repair"), PendingIntent.FLAG_IMMUTABLE);
        ResolvableApiException exception = new ResolvableApiException(new Status(6, "needs user", intent));
        assertSame(intent, exception.getResolution());
        exception.startResolutionForResult(activity, 5);
        assertEquals(5, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }
}
