/*
 * Holds the static wiring for the common service: the key and factory that tie Common.API to
 * CommonClient, and a shared ApiExecutor for queuing status calls.
 */
package app.telemetry;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;

import androidx.annotation.RecentlyNonNull;

public final class CommonApi {
    @KeepForSdk
    @RecentlyNonNull
    public static final Api.ClientKey<CommonClient> CLIENT_KEY = new Api.ClientKey();

    private static final Api.AbstractClientBuilder<CommonClient, Api.ApiOptions.NoOptions> FACTORY = new CommonClientFactory();

    @KeepForSdk
    @RecentlyNonNull
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Common.API", FACTORY, CLIENT_KEY);

    public static final ApiExecutor EXECUTOR = new ApiExecutor();
}
