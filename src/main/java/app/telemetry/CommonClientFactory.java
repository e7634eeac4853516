/*
 * Factory for CommonClient, stored in CommonApi as the API's client builder.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class CommonClientFactory extends Api.AbstractClientBuilder {
    CommonClientFactory() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings config, Object options, GoogleApiClient.ConnectionCallbacks connectionListener, GoogleApiClient.OnConnectionFailedListener failureListener) {
        // The options argument is dropped, because the API is declared with NoOptions and the raw
        // builder type makes it a plain Object.
        return new CommonClient(context, looper, config, connectionListener, failureListener);
    }
}
