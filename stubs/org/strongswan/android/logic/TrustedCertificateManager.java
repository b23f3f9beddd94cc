// Stand-in for strongSwan's org.strongswan.android.logic.TrustedCertificateManager: finds CA certificates of
// the local store (files/certificate-<keyid>) by alias.
package org.strongswan.android.logic;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.strongswan.android.security.LocalCertificateStore;

public class TrustedCertificateManager {

    private static final TrustedCertificateManager instance = new TrustedCertificateManager();

    public static TrustedCertificateManager getInstance() {
        return instance;
    }

    public void reset() {
    }

    public TrustedCertificateManager load() {
        return this;
    }

    /**
     * Reads only the local store's file, with no cache; strongSwan also searches the system and
     * user stores.
     */
    public X509Certificate getCACertificateFromAlias(String alias) {
        File file = new File(StrongSwanApplication.getInstance().getFilesDir(),
                "certificate-" + alias.substring(LocalCertificateStore.ALIAS_PREFIX.length()));
        try (InputStream in = new FileInputStream(file)) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        } catch (Exception e) {
            return null;
        }
    }
}
