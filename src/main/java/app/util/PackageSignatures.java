/*
 * Computes the SHA-1 digest of a package's signing certificate, looking the package up through a
 * helper obtained from the context and building the digest through getMessageDigest.
 */
package app.util;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.annotations.api.Keep;
import app.instantapp.PackageHelperHolder;
import app.util.ApiHidden;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Keep
@ApiHidden
public class PackageSignatures {
    private static volatile int cachedSdkLevel = -1;

    @Deprecated
    @Keep
    @Nullable
    public static byte[] getPackageSha1(@KeepAnnotation Context context, @KeepAnnotation String packageName) throws PackageManager.NameNotFoundException {
        // A NameNotFoundException from this lookup propagates to the caller.
        PackageInfo packageInfo = PackageHelperHolder.getHelper(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        // The result is null unless there is exactly one signature, so unsigned or multiply signed
        // packages give null, as does a missing digest.
        if (signatures != null && signatures.length == 1) {
            MessageDigest messageDigest = getMessageDigest("SHA1");
            if (messageDigest != null) {
                // A SHA-1 digest is 20 bytes long.
                return messageDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return null;
    }

    @Nullable
    public static MessageDigest getMessageDigest(@KeepAnnotation String messageDigest) {
        // Makes up to two attempts, swallowing NoSuchAlgorithmException each time, and returns
        // null when neither attempt yields an instance.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest instance = MessageDigest.getInstance(messageDigest);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        return null;
    }
}
