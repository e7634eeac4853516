package app.api;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import app.service.ClientSettings;

/** A client of several APIs sharing one connection. */
public abstract class ApiClient extends GoogleApiClient {
    /** Gathers what the client's settings are made from. */
    public static final class ClientBuilder {
        private final Context context;

        public ClientBuilder(Context context) {
            this.context = context;
        }

        public ClientSettings buildClientSettings() {
            return new ClientSettings.Builder()
                    .setClientPackageName(context.getPackageName())
                    .setRealClientClassName(context.getClass().getName())
                    .build();
        }
    }
}
