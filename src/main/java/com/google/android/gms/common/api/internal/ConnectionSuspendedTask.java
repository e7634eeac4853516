package com.google.android.gms.common.api.internal;

/** Reports a connection lost while a call was being sent. */
final class ConnectionSuspendedTask extends CallbackTask {
    private final IdleState owner;

    ConnectionSuspendedTask(IdleState owner, ConnectionState state) {
        super(state);
        this.owner = owner;
    }

    @Override
    void runLocked() {
        owner.onConnectionSuspended(1);
    }
}
