/*
 * Wraps an X509Certificate and forwards every certificate call, plus toString, to it unchanged, so
 * the wrapper reports the same dates, names, key, extensions and encoding. The class does not
 * override equals and hashCode, so it inherits Certificate's versions, which compare encoded
 * forms, and a wrapper therefore matches its delegate's encoding. Since the class is not final, a
 * subclass can override single calls while the rest keep answering from the delegate.
 */
package app.playcore.internal;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Set;

/** A certificate which answers every call from the certificate it wraps. */
class X509CertificateBase extends X509Certificate {
    /**
     * The certificate that answers every call; it must not be null, because each method
     * dereferences it without a check.
     */
    private final X509Certificate delegate;

    X509CertificateBase(X509Certificate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
        // Throws when the current time lies outside the delegate's notBefore to notAfter range and
        // returns normally otherwise.
        delegate.checkValidity();
    }

    @Override
    public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
        // Runs the same range check against the given date instead of the current time.
        delegate.checkValidity(date);
    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public BigInteger getSerialNumber() {
        return delegate.getSerialNumber();
    }

    @Override
    public Principal getIssuerDN() {
        return delegate.getIssuerDN();
    }

    @Override
    public Principal getSubjectDN() {
        return delegate.getSubjectDN();
    }

    @Override
    public Date getNotBefore() {
        return delegate.getNotBefore();
    }

    @Override
    public Date getNotAfter() {
        return delegate.getNotAfter();
    }

    @Override
    public byte[] getTBSCertificate() throws CertificateEncodingException {
        return delegate.getTBSCertificate();
    }

    @Override
    public byte[] getSignature() {
        return delegate.getSignature();
    }

    @Override
    public String getSigAlgName() {
        return delegate.getSigAlgName();
    }

    @Override
    public String getSigAlgOID() {
        return delegate.getSigAlgOID();
    }

    @Override
    public byte[] getSigAlgParams() {
        return delegate.getSigAlgParams();
    }

    @Override
    public boolean[] getIssuerUniqueID() {
        return delegate.getIssuerUniqueID();
    }

    @Override
    public boolean[] getSubjectUniqueID() {
        return delegate.getSubjectUniqueID();
    }

    @Override
    public boolean[] getKeyUsage() {
        // Null when the certificate has no key usage extension.
        return delegate.getKeyUsage();
    }

    @Override
    public int getBasicConstraints() {
        // Under the X509Certificate contract, -1 means the certificate is not a CA; otherwise the
        // value is the path length limit, with Integer.MAX_VALUE meaning no limit.
        return delegate.getBasicConstraints();
    }

    @Override
    public byte[] getEncoded() throws CertificateEncodingException {
        // Returns the DER encoding; the inherited equals and hashCode are built on it, so
        // overriding this changes equality.
        return delegate.getEncoded();
    }

    @Override
    public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            NoSuchProviderException, SignatureException {
        // There is no boolean result: a good signature returns normally and a bad one throws
        // SignatureException.
        delegate.verify(key);
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws CertificateException, NoSuchAlgorithmException,
            InvalidKeyException, NoSuchProviderException, SignatureException {
        delegate.verify(key, sigProvider);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public PublicKey getPublicKey() {
        return delegate.getPublicKey();
    }

    @Override
    public boolean hasUnsupportedCriticalExtension() {
        return delegate.hasUnsupportedCriticalExtension();
    }

    @Override
    public Set<String> getCriticalExtensionOIDs() {
        return delegate.getCriticalExtensionOIDs();
    }

    @Override
    public Set<String> getNonCriticalExtensionOIDs() {
        return delegate.getNonCriticalExtensionOIDs();
    }

    @Override
    public byte[] getExtensionValue(String oid) {
        // Takes a dotted OID string and returns the DER-encoded extension value, or null when the
        // extension is absent.
        return delegate.getExtensionValue(oid);
    }
}
