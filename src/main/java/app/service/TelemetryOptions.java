package app.service;

import android.os.Bundle;

import java.util.Objects;

import app.results.Api;

/** The options a telemetry client is made with: the name of the API whose calls it logs. */
public final class TelemetryOptions implements Api.ApiOptions {
    public static final TelemetryOptions DEFAULT = new TelemetryOptions(null);

    private final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TelemetryOptions && Objects.equals(api, ((TelemetryOptions) o).api);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(api);
    }
}
