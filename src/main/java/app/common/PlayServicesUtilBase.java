/*
 * Answers availability questions about Play services from the package manager and the package
 * installer, returning small integer codes that ErrorDialogHelper and the error table here turn
 * into names, messages and resolution intents. Lookups that fail with NameNotFoundException return
 * 1, 0 or null instead of throwing. ensureAvailable turns a nonzero availability code into an
 * exception, carrying a resolution intent when PlayServicesAvailability has one. Signature checks
 * go through SignatureChecker after initialising it with the context.
 */
package app.common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/** Checks that Play services is installed, recent enough and enabled, from the package manager. */
public class PlayServicesUtilBase {
    public static final int GOOGLE_PLAY_SERVICES_VERSION = com.google.android.gms.common.GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    static final int NOTIFICATION_ID = 10436;
    /** Names of the connection codes the app handles, by code; null for the codes it does not. */
    private static final String[] ERROR_NAMES = {"SUCCESS", "SERVICE_MISSING", "SERVICE_VERSION_UPDATE_REQUIRED", "SERVICE_DISABLED",
            "SIGN_IN_REQUIRED", null, null, "NETWORK_ERROR", "INTERNAL_ERROR", "SERVICE_INVALID", null, null, null,
            "CANCELED", "TIMEOUT", "INTERRUPTED", "API_UNAVAILABLE", null, "SERVICE_UPDATING"};

    PlayServicesUtilBase() {
    }

    /** 0 when usable; else 1 missing, 2 older than minVersion, 3 disabled. */
    public static int isGooglePlayServicesAvailable(Context context, int minVersion) {
        PackageInfo info;
        try {
            // A missing package returns 1 at once; the version and enabled checks below need the
            // package info.
            info = context.getPackageManager().getPackageInfo(PlayServicesAvailability.GMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // Both versions are divided by 1000 first, so the last three digits are ignored: with
        // minVersion 12451000, an installed 12451999 passes and 12450999 returns 2.
        if (info.versionCode / 1000 < minVersion / 1000) {
            return 2;
        }
        ApplicationInfo app = info.applicationInfo;
        // A package with no ApplicationInfo counts as enabled.
        return app != null && !app.enabled ? 3 : 0;
    }

    public static boolean isUserRecoverableError(int errorCode) {
        // Codes 1, 2, 3 and 9 are user-recoverable; every other code, 0 included, is not.
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /** Whether the error comes from Play services being (re)installed right now. */
    public static boolean isPlayServicesUpdating(Context context, int errorCode) {
        // Code 18 always counts as updating, code 1 only while an install session for the Play
        // services package is open.
        return errorCode == 18 || (errorCode == 1 && isInstalling(context, PlayServicesAvailability.GMS_PACKAGE));
    }

    /** Whether the error comes from the Play Store being (re)installed right now. */
    public static boolean isPlayStoreUpdating(Context context, int errorCode) {
        return errorCode == 9 && isInstalling(context, PlayServicesAvailability.VENDING_PACKAGE);
    }

    static boolean isInstalling(Context context, String packageName) {
        // A session with no package name never matches, since equals is called on the given name.
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if (packageName.equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static int getApkVersion(Context context) {
        try {
            // 0 stands for a Play services package that is not installed.
            return context.getPackageManager().getPackageInfo(PlayServicesAvailability.GMS_PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static Context getRemoteContext(Context context) {
        try {
            // The context includes the package's code and ignores the security check; it is null
            // when the package is absent.
            return context.createPackageContext(PlayServicesAvailability.GMS_PACKAGE, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Resources getRemoteResources(Context context) {
        try {
            return context.getPackageManager().getResourcesForApplication(PlayServicesAvailability.GMS_PACKAGE);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static PendingIntent getErrorPendingIntent(int errorCode, Context context, int requestCode) {
        return PlayServicesAvailability.getInstance().getErrorPendingIntent(context, errorCode, requestCode);
    }

    public static String getErrorString(int errorCode) {
        // Out-of-range codes and gaps in the table both give the generic name: 5 gives
        // UNKNOWN_ERROR_CODE(5) and -1 gives UNKNOWN_ERROR_CODE(-1), while 14 gives TIMEOUT.
        if (errorCode >= 0 && errorCode < ERROR_NAMES.length && ERROR_NAMES[errorCode] != null) {
            return ERROR_NAMES[errorCode];
        }
        return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
    }

    public static void cancelNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    /** Whether this app was installed as a debuggable build, which also accepts test keys. */
    static boolean isSideloaded(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isGoogleSigned(Context context, String packageName) {
        // init must come before check so that it has a context to query; test keys are not
        // allowed, so only the production providers can accept the package.
        SignatureChecker.init(context);
        return SignatureChecker.check(packageName, false, false, false).success;
    }

    public static void ensureAvailable(Context context, int minVersion) throws RepairableException, ErrorCodeException {
        int errorCode = isGooglePlayServicesAvailable(context, minVersion);
        if (errorCode != 0) {
            // An error with a resolution intent (tag "e") becomes a RepairableException carrying
            // it; one without becomes an ErrorCodeException with only the code.
            android.content.Intent intent = PlayServicesAvailability.getInstance().getErrorResolutionIntent(context, errorCode, "e");
            if (intent == null) {
                throw new ErrorCodeException(errorCode);
            }
            throw new RepairableException(errorCode, "Google Play Services not available", intent);
        }
    }
}
