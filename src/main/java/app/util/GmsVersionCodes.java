/*
 * Named integer version-code thresholds, each constant equal to the number in its name, plus one
 * inclusive threshold check.
 */
package app.util;

import app.annotations.api.Keep;

@Keep
public final class GmsVersionCodes {
    @Keep
    public static final int VERSION_CODE_4100000 = 4100000;
    @Keep
    public static final int VERSION_CODE_4300000 = 4300000;
    @Keep
    public static final int VERSION_CODE_4400000 = 4400000;
    @Keep
    public static final int VERSION_CODE_5000000 = 5000000;
    @Keep
    public static final int VERSION_CODE_6000000 = 6000000;
    @Keep
    public static final int VERSION_CODE_7000000 = 7000000;
    @Keep
    public static final int VERSION_CODE_7200000 = 7200000;
    @Keep
    public static final int VERSION_CODE_7500000 = 7500000;
    @Keep
    public static final int VERSION_CODE_7800000 = 7800000;
    @Keep
    public static final int VERSION_CODE_8000000 = 8000000;

    private GmsVersionCodes() {
    }

    /**
     * The comparison is inclusive: 3200000 returns true and 3199999 returns false.
     */
    @Keep
    public static boolean isVersionAtLeast3200000(int version) {
        return version >= 3200000;
    }
}
