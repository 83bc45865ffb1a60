/*
 * Replaces the process-wide SSL socket factory and hostname verifier of HttpsURLConnection with
 * wrappers that forward certificate and hostname checks to the platform defaults captured when the
 * method runs.
 */
package com.alletia.sbaseobjects.tools;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NukeSSLCerts {

    protected final static String TAG = "NukeSSLCerts";

    private NukeSSLCerts() {

    }

    // Installs the default certificate and hostname checks for all HttpsURLConnection instances.
    public static void nuke() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            tmf.init((KeyStore) null);
            // Takes the first trust manager from the array and casts it to X509TrustManager.
            final X509TrustManager defaultTm = (X509TrustManager) tmf.getTrustManagers()[0];
            final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            // Client and server checks throw whatever CertificateException the default manager
            // throws.
            TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

                public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    defaultTm.checkClientTrusted(certs, authType);
                }

                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    defaultTm.checkServerTrusted(certs, authType);
                }
            }};
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // The context is built from the wrapper trust manager, no key managers and a fresh
            // SecureRandom.
            sslContext.init(null, trustManagers, new SecureRandom());
            // Connections created after this call pick up the new factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());

            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return defaultVerifier.verify(hostname, session);
                }
            });
        } catch (Exception e) {
            // A failure is only printed, so any default not yet replaced stays as it was.
            e.printStackTrace();
        }
    }
}
