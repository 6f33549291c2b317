/*
 * Parses a JSON string and returns its AppData object and the whole document, in that order, as
 * JSON text.
 */
package utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JsonParser  {
	
	public static List<String> parseData( String jsonStr ){
		
		List<String> list = new ArrayList<String>();
		try{
			JSONObject jsonObj = new JSONObject( jsonStr );
			// Throws when AppData is missing, leaving the list empty.
			Log.v("INFO","jason :"+jsonObj.getJSONObject("AppData"));
			Log.v("INFO","jason item :"+jsonObj.getJSONObject("AppData").get("last_updated_at"));
			//ジェイソン解析
			//Dataにアクセス
			jsonObj.getJSONArray("Data");
			
			list.add( jsonObj.getJSONObject( "AppData" ).toString());
			list.add( jsonObj.toString() );
		}catch( Exception e ){
			e.printStackTrace();
			Log.v("INFO","failed");
		}
		
		return list;		
	}
	
}
