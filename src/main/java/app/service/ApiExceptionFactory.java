/*
 * Turns a Status into an exception: a status that carries a resolution becomes a
 * ResolvableApiException, and any other status becomes a plain ApiException.
 */
package app.service;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

import app.annotations.KeepAnnotation;
import app.annotations.api.Keep;
import app.results.ApiException;
import app.results.ResolvableApiException;

@Keep
public class ApiExceptionFactory {

    @Keep
    @KeepAnnotation
    public static ApiException fromStatus(@RecentlyNonNull Status status) {
        // The resolution check comes first, so the more specific subtype is returned whenever it
        // applies.
        if (status.hasResolution()) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }
}
