package com.google.android.gms.common.api.internal;

/** Tells the listener that the clients stay connected after a disconnect was called off. */
final class ConnectTask extends CallbackTask {
    private final IdleState owner;

    ConnectTask(IdleState owner, ConnectionState state) {
        super(state);
        this.owner = owner;
    }

    @Override
    void runLocked() {
        owner.manager.connectionListener.onConnected(null);
    }
}
