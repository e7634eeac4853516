package app.playcore.internal;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

/** Shim certificate which wraps an instantiated certificate and overrides its getEncoded() method. */
final class EncodedCertificate extends X509CertificateBase {

  private final byte[] encodedBytes;

  public EncodedCertificate(X509Certificate delegate, byte[] encodedBytes) {
    super(delegate);
    this.encodedBytes = encodedBytes;
  }

  @Override
  public byte[] getEncoded() throws CertificateEncodingException {
    return encodedBytes;
  }
}
