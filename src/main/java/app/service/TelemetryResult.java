package app.service;

import android.os.Bundle;

import java.util.Objects;

import app.results.Api;

/** The options a telemetry client is made with: the name of the API whose calls it logs. */
public final class TelemetryResult implements Api.ApiOptions {
    public static final TelemetryResult DEFAULT = new TelemetryResult(null);

    private final String api;

    public TelemetryResult(String api) {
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
        return o instanceof TelemetryResult && Objects.equals(api, ((TelemetryResult) o).api);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(api);
    }
}
