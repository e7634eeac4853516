/*
 * Declares a single operation that receives a ConnectionResult, marked for both SDK and service
 * use through its annotations.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

import app.common.ConnectionResult;
import app.sdk.SdkApi;
import app.service.ServiceApi;

@SdkApi
public interface ListenerRegistrar
{
    @SdkApi
    @ServiceApi
    void registerListener(@RecentlyNonNull
                          ConnectionResult result);
};
