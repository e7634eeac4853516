package app.service;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Builds the intents that lead the user to repair a missing, old or disabled package. */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent settingsIntent() {
        return new Intent(Settings.ACTION_SETTINGS);
    }

    /** Opens the package's store page; the tag says who asked. */
    public static Intent storePageIntent(String packageName, String tag) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (tag != null && !tag.isEmpty()) {
            uri.appendQueryParameter("pcampaignid", tag);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        return intent;
    }

    /** Opens the package's settings page, where a disabled package is enabled again. */
    public static Intent appDetailsSettingsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
