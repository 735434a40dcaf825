/*
 * Indexes CA certificates by subject name so that, given a certificate, the CAs named as its
 * issuer can be looked up and tried against its signature. Equality and hash code follow the index
 * contents.
 */
package app.trust;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/** A [TrustRootIndex] backed by an in-memory map of the supplied CA certificates. */
public final class CaCertificateIndex implements TrustRootIndex {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap<X500Principal, Set<X509Certificate>> index = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
            // Certificates sharing a subject go into one insertion-ordered set, so an equal
            // certificate given twice is stored once.
            Set<X509Certificate> set = index.get(subject);
            if (set == null) {
                set = new LinkedHashSet<>();
                index.put(subject, set);
            }
            set.add(caCert);
        }
        certsBySubject = index;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Set<X509Certificate> candidates = certsBySubject.get(cert.getIssuerX500Principal());
        if (candidates == null) return null;
        for (X509Certificate candidate : candidates) {
            // The first candidate whose public key verifies the signature is returned. Any
            // exception, such as a wrong key or an unsupported algorithm, moves on to the next
            // candidate. Null means no CA has that subject or none of them matched.
            try {
                cert.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof CaCertificateIndex && Intrinsics.areEqual(((CaCertificateIndex) other).certsBySubject, certsBySubject));
    }

    @Override
    public int hashCode() {
        return certsBySubject.hashCode();
    }
}
