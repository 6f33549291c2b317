/*
 * Implements X509TrustManager by passing every certificate check and issuer query to the
 * platform's default trust manager. The constructor builds a TrustManagerFactory with the default
 * algorithm, initialises it with no key store, and keeps the first X509TrustManager it returns.
 * Its creator and an HttpPoster2 are stored in fields but are not consulted by any method shown.
 */
package utils;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager{
	final TrustingSocketFactory factory;
	final HttpPoster2 owner;
	// the platform's default certificate validation
	private final X509TrustManager defaultTrustManager;

	PlatformTrustManager(TrustingSocketFactory factory, HttpPoster2 owner)
			throws NoSuchAlgorithmException, KeyStoreException {
		this.factory = factory;
		this.owner = owner;
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null key store makes the factory load the platform's default trusted certificates.
		tmf.init((KeyStore) null);
		X509TrustManager found = null;
		for (TrustManager tm : tmf.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				found = (X509TrustManager) tm;
				break;
			}
		}
		// Construction fails rather than leaving defaultTrustManager null.
		if (found == null) {
			throw new KeyStoreException("No X509TrustManager available");
		}
		this.defaultTrustManager = found;
	}
	public void checkClientTrusted(X509Certificate[] cert, String authType) throws CertificateException{
		defaultTrustManager.checkClientTrusted(cert, authType);
	}
	public void checkServerTrusted(X509Certificate[] cert, String authType) throws CertificateException{
		// Throws CertificateException exactly when the platform's validation rejects the chain.
		defaultTrustManager.checkServerTrusted(cert, authType);
	}
	public java.security.cert.X509Certificate[] getAcceptedIssuers(){
		return defaultTrustManager.getAcceptedIssuers();
	}
}
