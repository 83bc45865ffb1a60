/*
 * Installs on HTTPS connections a shared socket factory and hostname verifier, both of which defer
 * to the platform's default checks. relaxHostChecking leaves plain HTTP connections untouched. For
 * HTTPS it sets a lazily built, cached TLS socket factory and a verifier that calls the default
 * hostname verifier. The factory's trust manager first checks the leaf certificate's dates and
 * then consults the JVM's default trust store.
 */
package com.alletia.sdatamanager.webservices.security;

import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCerts {
  /**
   * Built by prepFactory on first use and reused for every later connection; access is guarded by
   * the class lock.
   */
  private static SSLSocketFactory factory;
  private static final TrustingHostnameVerifier TRUSTING_HOSTNAME_VERIFIER =
      new TrustingHostnameVerifier();

  public static void relaxHostChecking(HttpURLConnection connection)
      throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
    if (connection instanceof HttpsURLConnection) {
      final HttpsURLConnection http = (HttpsURLConnection) connection;
      final SSLSocketFactory factory = prepFactory(http);
      http.setSSLSocketFactory(factory);
      http.setHostnameVerifier(TRUSTING_HOSTNAME_VERIFIER);
    }
  }

  /**
   * Synchronized so that concurrent first calls build only one context; later calls return the
   * cached factory unchanged.
   */
  static synchronized SSLSocketFactory prepFactory(HttpsURLConnection httpsConnection)
      throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
    if (factory == null) {
      final SSLContext sslContext = SSLContext.getInstance("TLS");
      final TrustManager[] trustManagers = {new AlwaysTrustManager()};
      // Null key managers mean no client certificate is offered; null randomness lets the platform
      // choose its default source.
      sslContext.init(null, trustManagers, null);
      factory = sslContext.getSocketFactory();
    }
    return factory;
  }

  private static class AlwaysTrustManager implements X509TrustManager {
    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return new X509Certificate[] {};
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException, IllegalArgumentException {
      try {
        // The first element is treated as the server's own certificate; an empty chain throws here
        // and surfaces as the generic CertificateException below.
        final X509Certificate cert = chain[0];
        cert.checkValidity();
        defaultTrustManager().checkServerTrusted(chain, authType);
      } catch (CertificateExpiredException exception) {
        // Expired server certificates are rejected.
        throw exception;
      } catch (Exception exception) {
        // Every other failure, including a rejection by the default trust manager, is reported
        // with this one message, and the original cause is not attached.
        throw new CertificateException("Certificate not valid or trusted.");
      }
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException {
      try {
        final TrustManagerFactory tmf =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the JVM's default trust store.
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
          if (tm instanceof X509TrustManager) {
            return (X509TrustManager) tm;
          }
        }
      } catch (NoSuchAlgorithmException | KeyStoreException exception) {
        throw new CertificateException(exception);
      }
      // Reached only when the factory yields no X509TrustManager.
      throw new CertificateException("No default trust manager.");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
      try {
        final X509Certificate cert = chain[0];
        cert.checkValidity();
      } catch (Exception exception) {
        throw new CertificateException("Certificate not valid or trusted.");
      }
    }
  }

  private static final class TrustingHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(final String hostname, final SSLSession session) {
      // Returns true only where the default verifier accepts this host for the session.
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
  }
}
