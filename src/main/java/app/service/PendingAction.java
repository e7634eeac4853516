/*
 * A dialog click listener whose subclasses supply run(); the two factories wrap an intent and
 * request code for an Activity host or a Fragment host.
 */
package app.service;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/** A dialog button action that starts a repair activity, then closes the dialog. */
public abstract class PendingAction implements DialogInterface.OnClickListener {

    public static PendingAction forActivity(Activity activity, Intent intent, int requestCode) {
        return new ActivityStarter(intent, activity, requestCode);
    }

    public static PendingAction forFragment(Fragment fragment, Intent intent, int requestCode) {
        return new ActivityStarterForFragment(intent, fragment, requestCode);
    }

    public abstract void run();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            run();
        } finally {
            dialog.dismiss();
        }
    }
}
