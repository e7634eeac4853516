/*
 * Offers instance methods about Google Play services availability, most of which delegate to
 * PlayServicesUtilBase, plus helpers that turn an error code into a resolution Intent or
 * PendingIntent. getErrorResolutionIntent maps codes 1 and 2 to a store page for the services
 * package, tagged with version and caller details. It maps code 3 to that package's app details
 * settings and any other code to null. createErrorPendingIntent and the deprecated code-only
 * variant build on it, and getSafeErrorCode replaces the availability result with 18 while
 * services are reported as updating.
 */
package app.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.api.KeepApi;
import app.flags.IntentFlags;
import app.instantapp.PackageHelperHolder;
import app.service.IntentFactory;
import app.service.ServiceMarker;
import app.service.ServiceVersionMarker;
import app.instantapp.InstantAppDetector;

@KeepApi
@ServiceMarker
public class PlayServicesAvailability {
    @KeepApi
    @KeepAnnotation
    public static final String GMS_PACKAGE = "com.google.android.gms";
    @KeepApi
    public static final int GMS_VERSION_CODE =
            PlayServicesUtilBase.GOOGLE_PLAY_SERVICES_VERSION;
    @KeepApi
    @KeepAnnotation
    public static final String VENDING_PACKAGE = "com.android.vending";
    @KeepApi
    static final String EMPTY_TAG = "";
    @KeepApi
    static final String EMPTY_PREFIX = "";
    /**
     * Single shared instance returned by getInstance; the package-private constructor keeps
     * outside code from creating others.
     */
    private static final PlayServicesAvailability INSTANCE =
            new PlayServicesAvailability();

    @KeepApi
    PlayServicesAvailability() {
    }

    @KeepAnnotation
    @KeepApi
    public static PlayServicesAvailability getInstance() {
        return INSTANCE;
    }

    @KeepApi
    @ServiceMarker
    public boolean checkAvailability(@KeepAnnotation Context context,
                                     int serviceCode) {
        return PlayServicesUtilBase.isPlayStoreUpdating(context, serviceCode);
    }

    @KeepApi
    public boolean isUserRecoverableError(int candidateAppErrCode) {
        return PlayServicesUtilBase.isUserRecoverableError(candidateAppErrCode);
    }

    @KeepApi
    public void cancelNotifications(@KeepAnnotation Context context) {
        PlayServicesUtilBase.cancelNotifications(context);
    }

    @Nullable
    @KeepApi
    @ServiceMarker
    public Intent getErrorResolutionIntent(@Nullable Context context, int errCode, @Nullable String errorString) {
        String gmsVersionCode;
        switch (errCode) {
            case 1:
            case 2:
                // Instant apps get a settings intent instead of a store page; a null context skips
                // this check and goes on to the store page.
                if (context != null && InstantAppDetector.isInstantApp(context)) {
                    Intent settingsIntent = IntentFactory.settingsIntent();
                    return settingsIntent;
                }
                // Builds the tag sent with the store page as
                // gcore_<version>-<error>-<package>-<versionCode>, leaving a segment empty when
                // its input is missing; for example, version V, error x and a null context give
                // gcore_V-x--.
                int i = GMS_VERSION_CODE;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("gcore_");
                stringBuilder.append(i);
                stringBuilder.append("-");
                if (!TextUtils.isEmpty(errorString)) {
                    stringBuilder.append(errorString);
                }
                stringBuilder.append("-");
                if (context != null) {
                    stringBuilder.append(context.getPackageName());
                }
                stringBuilder.append("-");
                if (context != null) {
                    // If the package can't be found, the version segment stays empty and the
                    // intent is still returned.
                    try {
                        stringBuilder.append(PackageHelperHolder.getHelper(context)
                                .getPackageInfo(context.getPackageName(), 0).versionCode);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                gmsVersionCode = stringBuilder.toString();
                Intent createIntent = IntentFactory.storePageIntent(GMS_PACKAGE, gmsVersionCode);
                return createIntent;
            case 3:
                // Code 3 ignores the context and the error string.
                Intent marketIntent = IntentFactory.appDetailsSettingsIntent(GMS_PACKAGE);
                return marketIntent;
            default:
                // Codes without a resolution yield null, which createErrorPendingIntent turns into
                // a null PendingIntent.
                return null;
        }
    }

    @KeepApi
    @ServiceVersionMarker
    public int getAvailabilityCode(@KeepAnnotation Context context) {
        // Uses this library's own version code as the minimum required version.
        return getSafeErrorCode(context, GMS_VERSION_CODE);
    }

    @KeepApi
    @ServiceMarker
    public int getApkVersion(@KeepAnnotation Context context) {
        return PlayServicesUtilBase.getApkVersion(context);
    }

    @KeepApi
    @ServiceMarker
    public boolean isTransientError(@KeepAnnotation Context context, int errorStatus) {
        return PlayServicesUtilBase.isPlayServicesUpdating(context, errorStatus);
    }

    @KeepApi
    @ServiceMarker
    public int getPlayServicesVersion(@KeepAnnotation Context context) {
        // Returns the same value as getApkVersion.
        return PlayServicesUtilBase.getApkVersion(context);
    }


    @KeepApi
    public boolean isPackageGoogleSigned(@KeepAnnotation Context context,
                                         @KeepAnnotation String packageName) {
        return PlayServicesUtilBase.isGoogleSigned(context, packageName);
    }

    @KeepApi
    public int getSafeErrorCode(@KeepAnnotation Context context, int originalCode) {
        int errorCode = PlayServicesUtilBase.isGooglePlayServicesAvailable(context, originalCode);
        // While PlayServicesUtilBase reports an update in progress, 18 is returned instead of the
        // underlying code.
        if (PlayServicesUtilBase.isPlayServicesUpdating(context, errorCode)) {
            return 18;
        }
        return errorCode;
    }


    @Nullable
    @KeepApi
    public PendingIntent getErrorPendingIntent(@KeepAnnotation Context context, int status, int requestCode) {
        // Passes no error string, so the error segment of the tag is empty for codes 1 and 2.
        return createErrorPendingIntent(context, status, requestCode, null);
    }

    @KeepApi
    @KeepAnnotation
    public String getErrorString(int errorCode) {
        return PlayServicesUtilBase.getErrorString(errorCode);
    }

    @Nullable
    @KeepApi
    @ServiceMarker
    public PendingIntent createErrorPendingIntent(@KeepAnnotation Context context, int errorCode, int requestCode, @Nullable String errorString) {
        Intent intent = getErrorResolutionIntent(context, errorCode, errorString);
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras
        // instead of keeping its old ones.
        return intent == null ? null : PendingIntent.getActivity(context, requestCode, intent, IntentFlags.DEFAULT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @KeepApi
    public void ensurePlayServicesAvailable(@KeepAnnotation Context context,
                                            int minApkVersion)
            throws RepairableException, ErrorCodeException {
        // Passes on any RepairableException or ErrorCodeException thrown by
        // PlayServicesUtilBase.ensureAvailable.
        PlayServicesUtilBase.ensureAvailable(context, minApkVersion);
    }

    @Deprecated
    @Nullable
    @KeepApi
    @ServiceMarker
    public Intent getErrorResolutionIntentForCode(int errorCode) {
        // With a null context, codes 1 and 2 skip the instant-app check and leave the package and
        // version segments of the tag empty.
        return getErrorResolutionIntent(null, errorCode, null);
    }

}
