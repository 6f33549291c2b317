/*
 * Performs one blocking JSON POST per call and keeps the answer in a field, so callers call post()
 * and then getResponse() on the same instance. Each call builds its own client with http and https
 * schemes and shuts its connection manager down before returning.
 */
package utils;

import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpPoster2 {

	private String response = "";

	/**
	 * Sends the object as a JSON body. The answer's body is kept for getResponse(), or "" on a
	 * non-200 status or any failure.
	 */
	public void post( String urlStr , JSONObject json ){
		// Cleared first so a failed call never leaves an earlier answer behind.
		response = "";
		DefaultHttpClient httpClient = null;
		try{
			KeyStore trustStore = KeyStore.getInstance( KeyStore.getDefaultType() );
			// Loading with null streams gives an empty key store of the default type, handed to
			// the https socket factory.
			trustStore.load( null , null );
			SchemeRegistry registry = new SchemeRegistry();
			registry.register( new Scheme( "http" , PlainSocketFactory.getSocketFactory() , 80 ) );
			registry.register( new Scheme( "https" , new TrustingSocketFactory( this , trustStore ) , 443 ) );
			BasicHttpParams params = new BasicHttpParams();
			ClientConnectionManager manager = new ThreadSafeClientConnManager( params , registry );
			httpClient = new DefaultHttpClient( manager , params );

			HttpPost post = new HttpPost( urlStr );
			StringEntity entity = new StringEntity( json.toString() , "UTF-8" );
			entity.setContentType( "application/json" );
			post.setEntity( entity );
			HttpResponse res = httpClient.execute( post );
			if( res.getStatusLine().getStatusCode() == HttpStatus.SC_OK && res.getEntity() != null ){
				response = EntityUtils.toString( res.getEntity() , "UTF-8" );
			}
		}catch( Exception e ){
			e.printStackTrace();
		}finally{
			if( httpClient != null ){
				// Runs even after an exception, so this call's connection manager always releases
				// its connections.
				httpClient.getConnectionManager().shutdown();
			}
		}
	}

	public String getResponse(){
		return response;
	}
}
