package com.google.android.gms.common.api.internal;

/** Waits for the connection to go idle before it is disconnected. */
public interface PendingCallback {
    void onIdle();
}
