/*
 * An immutable pair of a cache key and the VerificationResult stored under it, read through static
 * accessors; PackageVerifier compares the key before reusing the result.
 */
package app.common;

import app.annotations.KeepAnnotation;

final class VerifyCacheEntry {
  private final String cacheKey;
  private final VerificationResult result;

  VerifyCacheEntry(@KeepAnnotation String cacheKey, @KeepAnnotation VerificationResult result) {
    this.cacheKey = cacheKey;
    this.result = result;
  }

  static VerificationResult getResult(VerifyCacheEntry cache) {
    return cache.result;
  }

  static String getKey(VerifyCacheEntry cache) {
    return cache.cacheKey;
  }
}
