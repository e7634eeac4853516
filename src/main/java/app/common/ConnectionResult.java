package app.common;

import android.app.PendingIntent;

import app.annotations.Nullable;

/** The outcome of connecting to a service: a status code and, if it can be repaired, the intent that does it. */
public final class ConnectionResult {
    public static final ConnectionResult SUCCESS = new ConnectionResult(0, null);
    private final int statusCode;
    @Nullable private final PendingIntent resolution;

    public ConnectionResult(int statusCode, @Nullable PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return statusCode;
    }

    @Nullable
    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
