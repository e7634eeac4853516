/*
 * Holds fixed values: a level number, an intent action string for managing apps, and an extra key
 * for a preselected filter.
 */
package app.constants;

import app.annotations.api.Keep;
import app.annotations.KeepAnnotation;

@Keep
public interface PlusConstants {
    @Keep
    int LEVEL = 2;

    @Keep
    @KeepAnnotation
    String MANAGE_APPS_ACTION = "com.google.android.gms.plus.action.MANAGE_APPS";

    @Keep
    @KeepAnnotation
    String PRESELECTED_FILTER_EXTRA = "com.google.android.gms.extras.PRESELECTED_FILTER";
}
