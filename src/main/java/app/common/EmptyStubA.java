/*
 * Final class with no members; CertificateResult takes one as a constructor marker.
 */
package app.common;

public final class EmptyStubA {
  }
