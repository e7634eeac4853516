package app.service;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.apiannotations.Keep;
import app.util.Hide;

/**
 * A singleton that holds the Telemetry configuration for the app.
 */
@Keep
public final class ConfigManager {

    private static final TelemetryConfig DEFAULT_CONFIG =
            new TelemetryConfig(0, false, false, 0, 0);

    @Nullable
    private static ConfigManager instance;

    @Nullable private TelemetryConfig config;

    private ConfigManager() {}

    /**
     * @return The singleton instance of ConfigManager.
     */
    @Keep
    @KeepAnnotation
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * @return Telemetry configuration for the app.
     */
    @Keep
    @Nullable
    public synchronized TelemetryConfig getConfig() {
        return config;
    }

    /**
     * Uses the higher version of configuration or default, if null.
     */
    @Hide
    public final synchronized void setConfig(final @Nullable TelemetryConfig variable) {
        if (variable == null) {
            config = DEFAULT_CONFIG;
            return;
        }
        if (config != null) {
            if (config.getVersion() >= variable.getVersion()) {
                return;
            }
        }
        config = variable;
    }
}
