/*
 * Click listener that starts a stored intent from a stored context; if no activity can handle the
 * intent, the failure is logged and the click does nothing.
 */
package app.ralredex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/** Starts the intent that resolves a Play services error when its button is clicked. */
final class ErrorResolutionListener implements View.OnClickListener {
    private final Context context;
    private final Intent intent;

    ErrorResolutionListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught, so any other failure to start the activity
            // propagates to the click dispatcher.
            Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
        }
    }
}
