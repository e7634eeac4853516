package app.service;

import android.content.Intent;

import androidx.fragment.app.Fragment;

final class ActivityStarter2 extends PendingAction {
    final Intent intent;
    final Fragment fragment;
    final int requestCode;

    ActivityStarter2(Intent intent, Fragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        if (intent != null) {
            this.fragment.startActivityForResult(intent, this.requestCode);
        }
    }
}
