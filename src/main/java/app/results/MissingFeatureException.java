package app.results;

import app.annotations.KeepAnnotation;
import app.common.FeatureVersion;
import app.sdk.Keep;

/**
 * Thrown when a required feature is missing.
 */
public final class MissingFeatureException extends UnsupportedOperationException {

    private final FeatureVersion feature;

    /**
     * Constructs a MissingFeatureException.
     *
     * @param capability The missing feature.
     */
    @Keep
    public MissingFeatureException(@KeepAnnotation FeatureVersion capability) {
        feature = capability;
    }

    /**
     * Gets the message for this exception.
     */
    @KeepAnnotation
    @Override
    public String getMessage() {
        return "Missing " + feature;
    }
}
