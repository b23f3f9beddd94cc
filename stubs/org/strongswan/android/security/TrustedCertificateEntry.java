// Stand-in for strongSwan's org.strongswan.android.security.TrustedCertificateEntry.
package org.strongswan.android.security;

import java.security.cert.X509Certificate;

public class TrustedCertificateEntry {

    private final String alias;
    /**
     * No getter here; strongSwan exposes getCertificate.
     */
    private final X509Certificate cert;

    public TrustedCertificateEntry(String alias, X509Certificate cert) {
        this.alias = alias;
        this.cert = cert;
    }

    public String getAlias() {
        return alias;
    }
}
