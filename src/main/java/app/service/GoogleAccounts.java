/*
 * Constant holder that cannot be instantiated, giving the default account type string and the full
 * list of accepted account types.
 */
package app.service;

import app.annotations.ApiAnnotations;
import app.annotations.Annotations;

@ApiAnnotations.Keep
public final class GoogleAccounts {

    private GoogleAccounts() {

    }
    @ApiAnnotations.Keep
    @Annotations.KeepAnnotation
    public static final String accountType = "com.google";

    @Annotations.KeepAnnotation
    public static final String[] accountTypes = new String[]{"com.google", "com.google.work", "cn.google"};
}
