/*
 * Deferred action that, when run, asks the stored fragment to start the stored intent for a result
 * under the stored request code, and does nothing if the intent is null.
 */
package app.service;

import android.content.Intent;

import androidx.fragment.app.Fragment;

final class ActivityStarterForFragment extends PendingAction {
    final Intent intent;
    final Fragment fragment;
    final int requestCode;

    ActivityStarterForFragment(Intent intent, Fragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        if (this.intent != null) {
            this.fragment.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
