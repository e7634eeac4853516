/*
 * Robolectric tests of the Play services availability checks, the error dialogs and package
 * signature verification. A private helper installs packages into the shadow package manager with
 * a chosen version code and a single signing certificate. This lets each test stage a missing,
 * outdated, current or differently signed services package. The dialog tests build a real
 * activity, click the positive button, idle the main looper and then read the next started
 * activity from the shadow to see where the user is sent.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.Signature;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayServicesUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The availability test relies on a later call for the same package name replacing the earlier
     * install, which is how the staged version is raised.
     */
    private void install(String packageName, int versionCode, byte[] certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.signatures = new Signature[]{new Signature(certificate)};
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void availabilityFollowsTheInstalledServicesPackage() throws Exception {
        int required = PlayServicesUtilBase.GOOGLE_PLAY_SERVICES_VERSION;
        // With no services package installed, the expected code is 1, the same code the dialog
        // test treats as the case that offers the store.
        assertEquals(1, PlayServicesUtil.isGooglePlayServicesAvailable(context, required));
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(PlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE);
        int session = context.getPackageManager().getPackageInstaller().createSession(params);
        // An open install session for the services package changes the expected code to 18 while
        // the package itself is still absent.
        assertEquals(18, PlayServicesAvailability.getInstance().getAvailabilityCode(context));
        context.getPackageManager().getPackageInstaller().abandonSession(session);
        // A version code 1000 below the required one is expected to give 2.
        install(PlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE, required - 1000, new byte[]{1});
        assertEquals(2, PlayServicesAvailability.getInstance().getAvailabilityCode(context));
        // Installing again at exactly the required version is expected to give 0.
        install(PlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE, required, new byte[]{1});
        assertEquals(0, PlayServicesUtil.isGooglePlayServicesAvailable(context, required));
    }

    @Test
    public void errorDialogOffersTheStoreForAMissingService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Code 0 is expected to show nothing and return false, while code 1 shows a dialog and
        // returns true; the request code 7 is not asserted.
        assertFalse(PlayServicesUtil.showErrorDialog(0, activity, 7));
        assertTrue(PlayServicesUtil.showErrorDialog(1, activity, 7));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The store intent must target the vending package and name the services package as id in
        // its data.
        assertEquals(PlayServicesUtil.VENDING_PACKAGE, started.getPackage());
        assertTrue(started.getDataString().contains("id=" + PlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE));
    }

    @Test
    public void errorDialogNamesTheConnectionError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(PlayServicesUtil.showErrorDialog(7, activity, 0));
        // Code 7 is expected to appear by name in the message, and an unmapped code such as 12
        // falls back to UNKNOWN_ERROR_CODE with the number.
        assertEquals("This app needs Google Play services (NETWORK_ERROR).", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals("UNKNOWN_ERROR_CODE(12)", PlayServicesUtil.getErrorString(12));
    }

    @Test
    public void errorDialogOfAFragmentIsShownAsADialogFragmentAndStartsFromTheFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the owner fragment at once, so it is already added when it is passed
        // as the requester.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "owner").commitNow();
        assertTrue(PlayServicesUtil.showErrorDialogFragment(1, activity, fragment, 7, null));
        // Pending transactions are executed so that the dialog fragment queued by the call can be
        // found by ERROR_DIALOG_TAG.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(PlayServicesUtil.ERROR_DIALOG_TAG) instanceof PlayServicesErrorDialogFragment);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Robolectric records an activity started by a fragment on its host activity, so the
        // intent is read from there.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayServicesUtil.VENDING_PACKAGE, started.getPackage());
    }

    @Test
    public void packageVerifierAcceptsOnlyPackagesSignedLikeTheServices() {
        // The services package and two others are staged; the signed and foreign packages differ
        // only in their certificate bytes.
        install(PlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE, 1, new byte[]{1, 2, 3});
        install("com.example.signed", 1, new byte[]{1, 2, 3});
        install("com.example.foreign", 1, new byte[]{9, 9, 9});
        PackageVerifier verifier = new PackageVerifier();
        assertTrue(verifier.verifyPackage(context, "com.example.signed").isAllowed());
        // The retrying variant still refuses the foreign package, and checkSuccess turns that
        // refusal into a SecurityException.
        VerificationResult foreign = verifier.verifyPackageWithRetry(context, "com.example.foreign");
        assertFalse(foreign.isAllowed());
        assertThrows(SecurityException.class, foreign::checkSuccess);
    }
}
