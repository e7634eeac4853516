/*
 * Maps a Status to an Exception by delegating to ApiExceptionFactory.fromStatus, fulfilling the
 * ExceptionMapper contract.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

import app.sdk.SdkApi;
import app.service.ApiExceptionFactory;

import com.google.android.gms.common.api.Status;

@SdkApi
public class StatusExceptionMapper implements ExceptionMapper
{
    @Override
    @RecentlyNonNull
    public final Exception getException(@RecentlyNonNull
                                        Status status)
    {
        return ApiExceptionFactory.fromStatus(status);
    }
}
