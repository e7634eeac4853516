/*
 * Decides whether a signing certificate is trusted by comparing it with each certificate of a set
 * of installed packages; with no names given, the app's own package forms the set.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** A source of trusted certificates: those the named installed packages are signed with. */
final class Provider {
    private final String[] packageNames;

    Provider(String... packageNames) {
        this.packageNames = packageNames;
    }

    boolean trusts(Context context, SignatureBase signature) {
        String[] names = packageNames.length == 0 ? new String[]{context.getPackageName()} : packageNames;
        for (String name : names) {
            for (Signature trusted : SignatureChecker.signaturesOf(context, name)) {
                // A missing or unsigned package yields no signatures and so no match; equality is
                // by full certificate bytes.
                if (signature.equals(new SignatureHash(trusted.toByteArray()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
