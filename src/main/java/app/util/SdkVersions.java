/*
 * Answers whether the running device is at or above given Android API levels by comparing
 * Build.VERSION.SDK_INT with named version codes. The ChecksSdkIntAtLeast annotations let lint
 * treat a true result as proof of that level, so calls guarded by these methods pass its API
 * checks. The checks for levels 11 through 19 return true without reading SDK_INT, while levels 20
 * and up compare against the live value.
 */
package app.util;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.core.os.BuildCompat;

import app.annotations.api.Keep;

@Keep
@InternalApi
public final class SdkVersions {
    private SdkVersions() {
    }

    /**
     * Each check is inclusive: on API 30 isAtLeastApi30 returns true and isAtLeastApi31 returns
     * false.
     */
    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    public static boolean isAtLeastApi30() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
    public static boolean isAtLeastApi31() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S_V2)
    public static boolean isAtLeastApi32() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2;
    }

    /**
     * Release builds report CODENAME as REL, so only a preview build takes the second branch; a
     * device on API 32 running a T preview returns true.
     */
    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
    public static boolean isAtLeastApi33() {
        // A preview build of 33 reports a codename starting with 'T'
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.CODENAME.charAt(0) == 'T';
    }

    /**
     * SDK_INT at 34 or more already implies 33 or more, so the result equals SDK_INT >= 34; a T
     * preview on API 32 passes the first check but fails the second and gets false.
     */
    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU, codename = "UpsideDownCake")
    public static boolean isAtLeastUpsideDownCake() {
        return SdkVersions.isAtLeastApi33() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * Returns true whatever the device, as do the other checks up to API 19.
     */
    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.HONEYCOMB)
    public static boolean isAtLeastApi11() {
        return true;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    public static boolean isAtLeastApi12() {
        return true;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean isAtLeastApi14() {
        return true;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public static boolean isAtLeastApi15() {
        return true;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isAtLeastApi16() {
        return true;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAtLeastApi17() {
        return true;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isAtLeastApi18() {
        return true;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.KITKAT)
    public static boolean isAtLeastApi19() {
        return true;
    }

    /**
     * From this level on each check reads SDK_INT again.
     */
    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.KITKAT_WATCH)
    public static boolean isAtLeastApi20() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isAtLeastApi21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean isAtLeastApi22() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.M)
    public static boolean isAtLeastApi23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N)
    public static boolean isAtLeastApi24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * There are no checks for API 25 or 27, so callers choose the nearest level, such as
     * isAtLeastApi24 or isAtLeastApi26.
     */
    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    public static boolean isAtLeastApi26() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
    public static boolean isAtLeastApi28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @Keep
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    public static boolean isAtLeastApi29() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
