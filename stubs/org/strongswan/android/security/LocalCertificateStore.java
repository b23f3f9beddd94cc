// Stand-in for strongSwan's org.strongswan.android.security.LocalCertificateStore: names a certificate
// "local:<keyid>" (SHA-1 of its public key).
package org.strongswan.android.security;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;

public class LocalCertificateStore {

    public static final String ALIAS_PREFIX = "local:";

    public String getCertificateAlias(Certificate cert) {
        try {
            byte[] keyId = MessageDigest.getInstance("SHA-1").digest(cert.getPublicKey().getEncoded());
            return ALIAS_PREFIX + String.format("%040x", new BigInteger(1, keyId));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
