package app.service;

import android.content.Intent;

import api.internal.ClientCallbacks;

final class StartActivityTask extends PendingAction {

    final ClientCallbacks.LifecycleHost activity;
    final Intent intent;

    StartActivityTask(Intent intent, ClientCallbacks.LifecycleHost activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
    }



    @Override
    public final void execute() {
        if (this.intent != null) {
            activity.startActivityForResult(intent, 2);
        }
    }
}
