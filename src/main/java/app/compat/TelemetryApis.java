/*
 * Declares the telemetry feature as a FeatureVersion named CLIENT_TELEMETRY with value 1, exposed
 * both alone and in a one-element array.
 */
package app.compat;

import app.common.FeatureVersion;

public final class TelemetryApis {
    public static final FeatureVersion TELEMETRY_API;
    public static final FeatureVersion[] TELEMETRY_APIS;

    static {
        // Both fields refer to this same object.
        FeatureVersion featureVersion = new FeatureVersion("CLIENT_TELEMETRY", 1L);
        TELEMETRY_API = featureVersion;
        TELEMETRY_APIS = new FeatureVersion[]{featureVersion};
    }
}
