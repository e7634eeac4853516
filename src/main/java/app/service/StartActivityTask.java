/*
 * Deferred action that, when run, starts the stored intent for a result through the lifecycle
 * host.
 */
package app.service;

import android.content.Intent;

import api.internal.ConnectionCallbacks;
import api.internal.LifecycleHost;
import api.internal.ListenerRegistrar;

final class StartActivityTask extends PendingAction {

    final LifecycleHost activity;
    final Intent intent;
    final int requestCode;

    StartActivityTask(Intent intent, LifecycleHost activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }



    @Override
    public final void run() {
        // A null intent makes run a no-op rather than a launch call with nothing to start.
        if (this.intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
