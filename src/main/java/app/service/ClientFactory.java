/*
 * Static entry points for building a TelemetryService. Both return a new ClientTelemetryApi, and
 * createDefault passes TelemetryOptions.DEFAULT to createWithOptions.
 */
package app.service;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import app.annotations.api.Keep;
import app.telemetry.ClientTelemetryApi;

@Keep
public class ClientFactory {
    /**
     * The private constructor leaves the static methods as the only way in.
     */
    private ClientFactory() {
    }

    @Keep
    @RecentlyNonNull
    public static TelemetryService createDefault(@RecentlyNonNull Context context) {
        return createWithOptions(context, TelemetryOptions.DEFAULT);
    }

    @Keep
    @RecentlyNonNull
    public static TelemetryService createWithOptions(@RecentlyNonNull Context context, @RecentlyNonNull TelemetryOptions options) {
        return new ClientTelemetryApi(context, options);
    }
}
