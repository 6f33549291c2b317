package utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonListParser {

	/**
	 * Returns [AppData as JSON, then each entry of the "Data" array as JSON], or an empty list when
	 * the document or either key is missing.
	 */
	public static List<String> parse( String jsonStr ){
		List<String> list = new ArrayList<String>();
		try{
			JSONObject jsonObj = new JSONObject( jsonStr );
			JSONArray data = jsonObj.getJSONArray( "Data" );
			list.add( jsonObj.getJSONObject( "AppData" ).toString() );
			for( int i = 0 ; i < data.length() ; i++ ){
				list.add( data.get( i ).toString() );
			}
		}catch( Exception e ){
			list.clear();
		}
		return list;
	}
}
