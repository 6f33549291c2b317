/*
 * Runs a search when the button is tapped. It empties the owner's results and reads the
 * informationJason JSON from the first t_properties row. Each Data entry's linksData goes to
 * SearchFragment.parseProperties for filtering, and a new PropertyGridAdapter over the results is
 * then set on the grid.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchButtonClickListener implements View.OnClickListener
{
	final SearchFragment owner;

	SearchButtonClickListener(SearchFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.results.clear();

		Cursor cursorFeed = MyActivity.database.selectAll("t_properties");

		cursorFeed.moveToFirst();

		// With no stored row nothing is parsed and no new adapter is set.
		if (cursorFeed.getCount() > 0)
		{
			String jsonData = cursorFeed.getString(cursorFeed
					.getColumnIndex("informationJason"));

			try
			{
				JSONObject res = new JSONObject(jsonData);
				JSONArray js = res.getJSONArray("Data");

				Log.v("INFO", "js = " + js.length());

				for (int i = 0; i < js.length(); i++)
				{
					JSONObject obj = new JSONObject(js.getString(i));
					String linksData = obj.get("linksData").toString();
					owner.parseProperties(linksData);
				}

				Log.v("INFO", "list size = " + owner.results.size());
				((GridView) owner.rootView.findViewById(R.id.gridview_search))
						.setAdapter(new PropertyGridAdapter(owner, owner.getActivity(),
								owner.results));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		cursorFeed.close();
	}
}
