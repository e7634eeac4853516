/*
 * Holds an application context set by init and uses it to read a package's signing certificates,
 * accept only a package with exactly one, and look for a provider that trusts that certificate.
 * init has to run before check, as isGoogleSigned does.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Checks a package's signing certificate against the trusted ones: the production set is the
 * certificate of the installed Play services and Play Store, the test set that of this app.
 */
final class SignatureChecker {
    static final Provider PRODUCTION = new Provider(PlayServicesAvailability.GMS_PACKAGE, PlayServicesAvailability.VENDING_PACKAGE);
    static final Provider TEST = new Provider();
    private static Context context;

    private SignatureChecker() {
    }

    static synchronized void init(Context context) {
        if (SignatureChecker.context == null && context != null) {
            // Only the first non-null context is kept, reduced to its application context where
            // there is one; later calls change nothing.
            SignatureChecker.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    static synchronized boolean isReady() {
        return context != null;
    }

    @SuppressLint("PackageManagerGetSignatures")
    static Signature[] signaturesOf(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Missing or unsigned packages give an empty array instead of null, so callers can
            // loop without a null check.
            return info.signatures == null ? new Signature[0] : info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return new Signature[0];
        }
    }

    static CertificateResult check(String packageName, boolean allowTestKeys, boolean ignoreTestKeysOverride, boolean isChimera) {
        Signature[] signatures = signaturesOf(context, packageName);
        // No signatures reports a missing or unsigned package; two or more are refused because
        // exactly one certificate is required.
        if (signatures.length != 1) {
            return CertificateResult.createError(signatures.length == 0 ? "no signed package " + packageName : "single cert required");
        }
        SignatureHash hash = new SignatureHash(signatures[0].toByteArray());
        // Providers are tried in ProviderList order; the production provider always takes part,
        // any other only when allowTestKeys is set.
        for (Provider provider : ProviderList.providers) {
            if ((provider == PRODUCTION || allowTestKeys) && provider.trusts(context, hash)) {
                return CertificateResult.createWithStatus(3);
            }
        }
        return CertificateResult.createError(packageName + " is not signed with a trusted certificate");
    }
}
