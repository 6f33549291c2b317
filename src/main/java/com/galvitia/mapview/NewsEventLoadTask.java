/*
 * Downloads the news-and-events feed in the background, caches it in t_news_event and opens the
 * item whose id matches MyActivity.targetNewsId. doInBackground posts to the URL given to execute
 * and splits the reply with JsonParser into a list: element 0 holds last_updated_at metadata,
 * element 1 the item JSON. onPostExecute refreshes the single cached row, reads it back and
 * switches to a news or event detail fragment. If the re-read finds no row, it shows the first-run
 * tutorial instead, and it finally activates the sixth entry of menu list 1.
 */
package com.galvitia.mapview;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.arcmenu.ArcMenu;
import com.sidemenu.widget.NavItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.HttpPoster;
import utils.JsonParser;

public class NewsEventLoadTask extends AsyncTask {
	final MyActivity activity;

	public NewsEventLoadTask(MyActivity activity)
	{
		this.activity = activity;
	}
	@Override
	protected void onPreExecute()
	{

	}
	
	protected List<String> fetchNewsEventJson(String... params)
	{
		List<String> result = new ArrayList<String>();
		String jsonReturn = HttpPoster.post(params[0], "utf-8");

		result = JsonParser.parseData(jsonReturn);

		return result;
	}

	protected void cacheAndOpenNewsEvent(List<String> result) {
		try {

			// A list with fewer than two elements, or metadata that does not parse, throws and
			// goes to the outer catch, which skips caching and navigation.
			JSONObject js = new JSONObject(result.get(0));

			Log.v("INFO", "see json 1= "+result.get(0)+" , and result size = "+result.size());
			String lastUpdated = js.get("last_updated_at").toString();

			Cursor c = MyActivity.database.selectAll("t_news_event");
			c.moveToFirst();

			// The table keeps one row. For example, stored A and fetched A means no write; stored
			// A and fetched B means delete all, then insert B.
			if(c.getCount()>0)
			{
				if(!c.getString(c.getColumnIndex("last_updated_at")).equals(lastUpdated))
				{
					MyActivity.database.deleteAll("t_news_event");
					ContentValues values = new ContentValues();

					values.put("last_updated_at", lastUpdated);
					values.put("informationJason", result.get(1));
					MyActivity.database.insert("t_news_event", values);
				}
			}
			else
			{
				ContentValues values = new ContentValues();

				values.put("last_updated_at", lastUpdated);
				values.put("informationJason", result.get(1));
				MyActivity.database.insert("t_news_event", values);
			}

			Cursor c2 = MyActivity.database.selectAll("t_news_event");
			c2.moveToFirst();

			if(c2.getCount()>0)
			{
				String json = c2.getString(c2.getColumnIndex("informationJason"));

				try
				{
					JSONObject js2 = new JSONObject(json);
					JSONArray js3 = js2.getJSONArray("Data");

					Log.v("INFO", "js = " + js3.length());

					for(int i = 0; i<js3.length();i++)
					{
						// Each Data element is parsed as its own object, and a missing key among
						// the eight read below throws and ends the loop through the inner catch.
						JSONObject jss = new JSONObject(js3.getString(i));

						String Date = jss.get("Date").toString();
						String Title = jss.get("Title").toString();
						String Latitude = jss.get("Latitude").toString();
						String Longitude = jss.get("Longitude").toString();
						String des = jss.get("Description").toString();
						String IMG = jss.get("Image_resizedImage").toString();
						String Type = jss.get("Type").toString();
						String id = jss.get("id").toString();


						// Dates arrive as yyyy-MM-dd and are shown as dd MMM yyyy: a two-digit
						// day, a short month name in the default locale, then the year.
						SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
						Date date = dfs.parse(Date);
						SimpleDateFormat till = new SimpleDateFormat("dd MMM yyyy");
						String day = "";
						Log.v("INFO", "date = " + till.format(date));

						day += till.format(date);

						// Only the first matching id is handled, and break stops the scan even if
						// its Type is neither News nor Events.
						if(id.equals(MyActivity.targetNewsId))
						{
							// Events add latitude and longitude to the news fields; the receiving
							// fragments must read the bundle keys spelled exactly as written here.
							if(Type.equals("News"))
							{
								Bundle b = new Bundle();
								b.putString("tittle", Title);
								b.putString("imageUrl", IMG);
								b.putString("date", till.format(date));
								b.putString("description", des);

								NavItem newsEventItem = (NavItem) MyActivity.slidingMenu.getMenuItems(1).get(5);
								newsEventItem.activate();

								MyActivity.newsDetailFragment = new NewsDetailFragment();
								MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.newsDetailFragment, b, "NEWS_DETAIL");
								MyActivity.currentPage = "NEWS_DETAIL";
								MyActivity.currentTitle = "newsEvent";
							}
							else if(Type.equals("Events"))
							{
								Bundle b = new Bundle();
								b.putString("tittle", Title);
								b.putString("imageUrl", IMG);
								b.putString("date", till.format(date));
								b.putString("description", des);
								b.putString("latidute", Latitude);
								b.putString("longtidute", Longitude);

								NavItem newsEventItem = (NavItem) MyActivity.slidingMenu.getMenuItems(1).get(5);
								newsEventItem.activate();

								MyActivity.eventsDetailFragment = new EventDetailFragment();
								MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.eventsDetailFragment, b, "EVENTS_DETAIL");
								MyActivity.currentPage = "EVENTS_DETAIL";
								MyActivity.currentTitle = "newsEvent";
							}
							break;

						}

					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			else
			{
				// The tutorial runs once, because saving "yes" keeps this branch from running
				// again; it also triggers the app-config and news fetches.
				if(!MyActivity.app.getTutorial().equals("yes"))
				{
					ArcMenu.a.setVisibility(View.VISIBLE);
					ArcMenu.a.a(true);
					MyActivity.greyImage.setVisibility(View.VISIBLE);
					MyActivity.tutorialText.setVisibility(View.VISIBLE);

					activity.fetchAppConfig();
					activity.fetchNewsData();

					MyActivity.app.saveTutorial("yes");
				}
			}
			
			c.close();

		}catch(Exception e){
		}
		
		// This runs after the try even when the try failed; the size check skips an empty list,
		// but get(5) still needs at least six items.
		if (MyActivity.slidingMenu.getMenuItems(1).size() != 0) {
			NavItem newsEventItem = (NavItem) MyActivity.slidingMenu.getMenuItems(1).get(5);
			newsEventItem.activate();
		}

	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		return fetchNewsEventJson((String[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		cacheAndOpenNewsEvent((List<String>)result);
	}
}
