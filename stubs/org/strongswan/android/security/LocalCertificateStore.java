// Stand-in for strongSwan's org.strongswan.android.security.LocalCertificateStore: names a certificate
// "local:<keyid>" (SHA-1 of its public key) and stores it as files/certificate-<keyid>.
package org.strongswan.android.security;

import android.content.Context;

import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;

import org.strongswan.android.logic.StrongSwanApplication;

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

    public boolean addCertificate(Certificate cert) {
        String keyId = getCertificateAlias(cert).substring(ALIAS_PREFIX.length());
        try (OutputStream out = StrongSwanApplication.getInstance().openFileOutput("certificate-" + keyId, Context.MODE_PRIVATE)) {
            out.write(cert.getEncoded());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
