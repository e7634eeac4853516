/*
 * Holds an intent, an activity and a request code so that starting the activity for a result can
 * wait until run is called.
 */
package app.service;

import android.app.Activity;
import android.content.Intent;

final class ActivityStarter extends PendingAction {

    final Intent intent;

    final Activity activity;

    final int requestCode;

    ActivityStarter(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        // A null intent makes run do nothing.
        if (this.intent != null) {
            activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
