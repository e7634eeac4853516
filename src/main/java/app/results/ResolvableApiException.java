package app.results;

import app.annotations.KeepAnnotation;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

/**
 * Exception holding a {@link Status} whose resolution can be started from an activity.
 */
public class ResolvableApiException extends StatusException {

    /**
     * Start the resolution for this error.
     *
     * @param activity The activity used to start the resolution.
     * @param requestCode The request code to start it with.
     * @throws IntentSender.SendIntentException if the resolution cannot be started.
     */
    public void startResolutionForResult(@KeepAnnotation Activity activity, int requestCode) throws IntentSender.SendIntentException {
        getStatus().startResolutionForResult(activity, requestCode);
    }

    /**
     * Returns the {@link PendingIntent} used to resolve this error.
     */
    @KeepAnnotation
    public PendingIntent getResolution() {
        return getStatus().getResolution();
    }

    /**
     * Creates the exception from a failed status.
     *
     * @param status The failed status.
     */
    public ResolvableApiException(@KeepAnnotation Status status) {
        super(status);
    }
}
