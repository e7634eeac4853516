package app.common;

/** The shared signature checker handle that {@link PackageVerifier} creates once. */
final class VerifyCache {
}
