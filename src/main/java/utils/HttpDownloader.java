/*
 * Downloads a URL body as bytes and splits strings on a delimiter. fetchBytes sends a GET, loads
 * the whole entity into memory, shuts the client down and then reads the buffered copy into a byte
 * array through StreamUtils.toByteArray. Every failure, including an HTTP status of 300 or above,
 * is printed and turned into a null result; an OutOfMemoryError triggers one repeat of the
 * request.
 */
package utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.Vector;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.zalteno.StreamUtils;

public class HttpDownloader {

	/**
	 * 文字列を区切り文字列で分割する
	 * @param target
	 * @param delimiters
	 * @return
	 */
    public static String[] split( String target , String delimiters ){
        // Splits on the whole delimiter string, not on each of its characters; empty pieces are
        // kept, so "a,,b" with "," gives "a", "", "b".
        Vector res = new Vector();
        String str = target;
        while( str.indexOf( delimiters ) > -1 ){
            res.addElement( str.substring( 0 , str.indexOf( delimiters ) ) );
            str = str.substring( str.indexOf( delimiters ) + delimiters.length() , str.length() );
        }
        // The text after the last delimiter is always added, so input without the delimiter gives
        // a one-element array.
        res.addElement( str );
        String strArr[] = new String[res.size()];
        for( int i = 0 ; i < res.size() ; i++ ){
            strArr[i] = res.elementAt( i ).toString();
        }
        return strArr;
    }
	
    /**
     * GETでバイナリ取得
     * 
     * @param urlStr
     * @return
     */
    public byte[] fetchBytes( String urlStr ){
        byte[] byteArr = null;
        InputStream is = null;
        BufferedInputStream bis = null;

        try{
        	HttpGet httpGet = new HttpGet( urlStr );
        	DefaultHttpClient client = new DefaultHttpClient();
        	HttpResponse response = client.execute( httpGet );
        	HttpEntity entity = response.getEntity();
        	// BufferedHttpEntity copies the body into memory, which is why the connection manager
        	// can be shut down on the next line and the content still read afterwards.
        	BufferedHttpEntity bufEntity = new BufferedHttpEntity( entity );
        	client.getConnectionManager().shutdown();
        	if( response.getStatusLine().getStatusCode() >= 300 ){
        		// Redirects and error statuses land in the IOException handler below and yield
        		// null.
        		throw new IOException( response.getStatusLine().toString() );
        	}
        	is = bufEntity.getContent();
        	
            // InputStream to byte[]
            bis = new BufferedInputStream( is );
            byteArr = StreamUtils.toByteArray( bis );
            
            if( is != null ){
                is.close();
                is = null;
                System.gc();
            }
            if( bis != null ){
            	bis.close();
            	bis = null;
            	System.gc();
            }
        }catch( MalformedURLException e ){
            e.printStackTrace();
            byteArr = null;
        }catch( IOException e ){
            e.printStackTrace();
            byteArr = null;
        }catch( Exception e ){
            e.printStackTrace();
            byteArr = null;
        }catch( OutOfMemoryError e ){
            e.printStackTrace();
            try{
            	HttpGet httpGet = new HttpGet( urlStr );
            	HttpResponse response = new DefaultHttpClient().execute( httpGet );
            	HttpEntity entity = response.getEntity();
            	BufferedHttpEntity bufEntity = new BufferedHttpEntity( entity );
            	is = bufEntity.getContent();
            	
                // InputStream to byte[]
                bis = new BufferedInputStream( is );
                byteArr = StreamUtils.toByteArray( bis );
            }catch( Exception e1 ){
                e1.printStackTrace();
                byteArr = null;
            }
        }
        return byteArr;
    }
}
