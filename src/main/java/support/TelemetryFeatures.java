/*
 * Holds one telemetry feature entry, listed alone in both the API and the log feature arrays; the
 * class cannot be instantiated.
 */
package support;

import app.common.FeatureVersion;

/** The features of the client telemetry service. */
public final class TelemetryFeatures {
    public static final FeatureVersion LOGGING = new FeatureVersion("CLIENT_TELEMETRY", 1, -1);
    public static final FeatureVersion[] API_FEATURES = {LOGGING};
    public static final FeatureVersion[] LOG_FEATURES = {LOGGING};

    private TelemetryFeatures() {
    }
}
