package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs the connection's posted work on its looper; message 1 is a task, 2 an exception to rethrow. */
final class StateHandler extends Handler {
    private final ClientConnectionManager manager;

    StateHandler(ClientConnectionManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            ((CallbackTask) message.obj).run(manager);
        } else if (message.what == 2) {
            throw (RuntimeException) message.obj;
        }
    }
}
