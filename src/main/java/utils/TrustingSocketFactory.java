/*
 * Creates TLS sockets for the Apache HTTP client through its own SSLContext, whose only trust
 * manager is PlatformTrustManager. Both createSocket overloads get sockets from that context's
 * factory.
 */
package utils;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

class TrustingSocketFactory extends SSLSocketFactory{
	final HttpPoster2 owner;
	/**
	 * Created when the object is constructed; the constructor body initialises it before any
	 * socket is made.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustingSocketFactory(final HttpPoster2 owner, KeyStore truststore)
			throws KeyManagementException,
			KeyStoreException,
			NoSuchAlgorithmException,
			UnrecoverableKeyException {
		// The key store goes to the parent SSLSocketFactory, while the sockets returned below come
		// from sslContext.
		super(truststore);
		this.owner = owner;

		// Server certificates are checked by the trust manager below
		sslContext.init(null, new TrustManager[] { new PlatformTrustManager(this, owner) }, null);
	}

	public Socket createSocket() throws IOException {
		// Returns an unconnected socket; the caller connects it.
		return sslContext.getSocketFactory().createSocket();
	}

	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		// Layers TLS over an already connected socket for the given host and port; autoClose
		// decides whether closing the TLS socket also closes the underlying one.
		return sslContext.getSocketFactory().createSocket(socket, host, port,
				autoClose);
	}

}
