/*
 * Reruns the property search on every edit of the search box. It clears the owner's results,
 * passes each Data entry's linksData from the first t_properties row to parseProperties, and
 * installs a new PropertyGridAdapter. The before and after callbacks only log.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchTextWatcher implements TextWatcher
{

	final SearchFragment owner;

	SearchTextWatcher(SearchFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		Log.d("TAG", "afterTextChanged--------------->");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
		Log.d("TAG", "beforeTextChanged--------------->");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// parseProperties reads the EditText itself rather than s. TextWatcher calls onTextChanged
		// after the text has changed, so the box already holds the new text.
		owner.results.clear();

		Cursor cursorFeed = MyActivity.database.selectAll("t_properties");

		cursorFeed.moveToFirst();

		// An empty table leaves results cleared and keeps the previous adapter on the grid.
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
						.setAdapter(new PropertyGridAdapter(owner,
								owner.getActivity(), owner.results));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		cursorFeed.close();
	}

}
