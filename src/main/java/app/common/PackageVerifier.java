/*
 * Verifies a package's signature through SignatureChecker and keeps the last successful result in
 * a one-entry cache keyed by package name plus a sideload flag. verifyPackage initializes the
 * checker and throws SecurityFailureException if it isn't ready. It calls SignatureChecker.check
 * only on a cache miss, and error results are returned without being cached.
 * verifyPackageWithRetry wraps it and runs a second verification when the result's success check
 * throws a SecurityException.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.api.KeepApi;
import app.service.Preconditions;
import app.service.ServiceMarker;

import com.google.errorprone.annotations.CheckReturnValue;
import com.google.errorprone.annotations.RestrictedInheritance;

@CheckReturnValue
@RestrictedInheritance(allowedOnPath = ".*javatests.*/com/google/android/gms/common/.*",
    explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.",
    link = "go/gmscore-restrictedinheritance")
@KeepApi
@ServiceMarker
public class PackageVerifier {
  /**
   * Holds the single cached entry; a different package or sideload state replaces it. Being
   * volatile, a write by one thread is seen by later reads in other threads.
   */
  private volatile VerifyCacheEntry cache;
  @Nullable private static VerifyCache instance = null;

  /**
   * Creates the shared VerifyCache on first use, synchronized on its class so that concurrent
   * callers get one instance.
   */
  private static VerifyCache getHelper() {
    synchronized (VerifyCache.class) {
      if (instance == null) {
        instance = new VerifyCache();
      }
      return instance;
    }
  }

  /**
   * Returns the signature verification result for the package. The last successful result is
   * cached so that repeated checks can be done quickly.
   */
  @KeepApi
  @KeepAnnotation
  @ServiceMarker
  public VerificationResult verifyPackage(
      @KeepAnnotation Context context, @KeepAnnotation String packageName) {
    SignatureChecker.init(context);
    boolean sideloaded = PlayServicesUtilBase.isSideloaded(context);
    getHelper();
    // Runs after init, so a checker that did not become ready stops verification before any cache
    // lookup.
    if (!SignatureChecker.isReady()) {
      throw new SecurityFailureException();
    }
    CertificateResult certificateResult;
    // The suffix keeps results for the same package apart by sideload state: package pkg gives key
    // pkg-1 when sideloaded and pkg-0 otherwise.
    String packageAndExtra = packageName + (sideloaded ? "-1" : "-0");
    // Reads the volatile field once, so the key comparison and the returned result come from the
    // same entry.
    VerifyCacheEntry entry = this.cache;
    if (entry == null || !VerifyCacheEntry.getKey(entry).equals(packageAndExtra)) {
      getHelper();
      certificateResult = SignatureChecker.check(packageName, sideloaded, false, false);
      // A failed check returns an error result and leaves the cache unchanged, so the next call
      // checks again.
      if (!certificateResult.success) {
        Preconditions.checkNotNull(certificateResult.errorMessage);
        return VerificationResult.createError(
            packageName, certificateResult.errorMessage, certificateResult.cause);
      }
      VerificationResult result =
          VerificationResult.fromStatus(packageName, certificateResult.statusCode);
      entry = new VerifyCacheEntry(packageAndExtra, result);
      this.cache = entry;
    }
    return VerifyCacheEntry.getResult(entry);
  }


  /**
   * Like {@link #verifyPackage}, but also checks the result for success. If that check throws a
   * SecurityException, the package is verified once more and the second result is returned.
   */
  @KeepApi
  @KeepAnnotation
  @ServiceMarker
  public VerificationResult verifyPackageWithRetry(
      @KeepAnnotation Context context, @KeepAnnotation String packageName) {
    try {
      VerificationResult success = this.verifyPackage(context, packageName);
      success.checkSuccess();
      return success;
    } catch (SecurityException e) {
      // The second result is returned whether or not it is transient; the transient case only adds
      // a log line.
      VerificationResult verificationResult = this.verifyPackage(context, packageName);
      if (verificationResult.isTransient()) {
        Log.e("PkgSignatureVerifier", "Got flaky result during package signature verification", e);
        return verificationResult;
      }
      return verificationResult;
    }
  }
}
