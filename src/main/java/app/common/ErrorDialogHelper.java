/*
 * Turns a Play services error code into a prompt for the user: an AlertDialog with a message and,
 * for codes 1 to 3, a button labelled Install, Update or Enable that fires the resolution action,
 * or a notification whose tap opens the error's pending intent. showErrorDialog builds the dialog
 * through createDialog and createDialogWithListener, then shows it through showDialog; code 0
 * yields no dialog and makes it return false. One shared instance is reached through getInstance.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.service.PendingAction;

/** Shows the dialog or notification that asks the user to repair Play services. */
public class ErrorDialogHelper extends PlayServicesAvailability {
    private static final ErrorDialogHelper INSTANCE = new ErrorDialogHelper();
    /**
     * Button labels indexed by error code; index 0 is null because code 0 gets no dialog.
     */
    private static final String[] ACTIONS = {null, "Install", "Update", "Enable"};

    public static ErrorDialogHelper getInstance() {
        return INSTANCE;
    }

    public android.content.Intent getErrorAction(Context context, int errorCode, String tag) {
        return getErrorResolutionIntent(context, errorCode, tag);
    }

    static String messageFor(int errorCode) {
        // Code 18 gets the updating message; other codes are named through getErrorString, e.g. 2
        // gives "This app needs Google Play services (SERVICE_VERSION_UPDATE_REQUIRED)." and 99
        // gives "...(UNKNOWN_ERROR_CODE(99))."
        return errorCode == 18 ? "Google Play services is updating."
                : "This app needs Google Play services (" + PlayServicesUtilBase.getErrorString(errorCode) + ").";
    }

    public Dialog createDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener listener) {
        // The resolution intent, asked for with tag "d", is wrapped in a PendingAction for this
        // activity and request code, which then serves as the button's click listener.
        return createDialogWithListener(activity, errorCode, PendingAction.forActivity(activity, getErrorAction(activity, errorCode, "d"), requestCode), listener);
    }

    /** Null when there is no error to show. */
    public Dialog createDialogWithListener(Activity activity, int errorCode, PendingAction action, DialogInterface.OnCancelListener listener) {
        if (errorCode == 0) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(messageFor(errorCode)).setOnCancelListener(listener);
        // Codes outside 1 to 3, such as 9, 18 or a negative code, get the message with no button.
        if (errorCode > 0 && errorCode < ACTIONS.length) {
            builder.setPositiveButton(ACTIONS[errorCode], action);
        }
        return builder.create();
    }

    public boolean showErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener listener) {
        Dialog dialog = createDialog(activity, errorCode, requestCode, listener);
        if (dialog == null) {
            return false;
        }
        showDialog(activity, dialog, PlayServicesUtil.ERROR_DIALOG_TAG, listener);
        return true;
    }

    public void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener listener) {
        // A FragmentActivity gets the dialog inside a fragment shown under the tag; any other
        // activity shows the bare dialog with the cancel listener set on it directly.
        if (activity instanceof FragmentActivity) {
            PlayServicesErrorDialogFragment.newInstance(dialog, listener)
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
        } else {
            dialog.setOnCancelListener(listener);
            dialog.show();
        }
    }

    public void showErrorNotification(Context context, int errorCode) {
        PendingIntent intent = getErrorPendingIntent(context, errorCode, 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is posted when there is no resolution intent or no notification service.
        if (intent == null || manager == null) {
            return;
        }
        // The channel id built here must match the one given to the builder below, or the
        // notification has no channel to post to.
        manager.createNotificationChannel(new NotificationChannel(GMS_PACKAGE + ".availability", "Google Play services availability", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, GMS_PACKAGE + ".availability")
                .setSmallIcon(android.R.drawable.stat_sys_warning).setContentText(messageFor(errorCode))
                .setContentIntent(intent).setAutoCancel(true).build();
        // The fixed id makes a newer notification replace an older one and lets
        // cancelNotifications remove it.
        manager.notify(PlayServicesUtilBase.NOTIFICATION_ID, notification);
    }
}
