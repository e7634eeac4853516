package app.telemetry;

import android.content.Context;
import android.os.Looper;

final class CommonClientFactory extends apis.ApiDefinition.ClientBuilder {
    CommonClientFactory() {
    }

    @Override
    public final apis.ApiDefinition.Connection createClientForListeners(Context context, Looper looper, clients.ClientConfig config, Object options, apis.ApiClient.ConnectionListener connectionListener, apis.ApiClient.FailureListener failureListener) {
        apis.ApiDefinition.Options.None noOptions = (apis.ApiDefinition.Options.None) options;
        return new CommonClient(context, looper, config, connectionListener, failureListener);
    }
}
