/*
 * Sends a body-less POST to a URL and returns the response body decoded with the given charset.
 * Only a 200 response with an entity produces text; any other status, a missing entity or an
 * exception gives an empty string.
 */
package utils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpPoster {
	
	public static String post( String urlStr , String encode ){
		String responseStr = "";
		
		HttpClient httpClient = new DefaultHttpClient();
		try{
			HttpResponse response = httpClient.execute( new HttpPost( urlStr ) );
			if( response.getStatusLine().getStatusCode() == HttpStatus.SC_OK ){
				HttpEntity resEntity = response.getEntity();
				if( resEntity != null ){
					responseStr = EntityUtils.toString( resEntity , encode );
				}
			}
		}catch( Exception e ){
			e.printStackTrace();
		}finally{
			// Runs on success and failure, so the client connections are released either way.
			httpClient.getConnectionManager().shutdown();
		}
		
		return responseStr;
	}
}
