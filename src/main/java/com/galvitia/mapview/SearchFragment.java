/*
 * Search screen that filters properties from the stored feed by the text in the search box. Both
 * the search button and the text watcher clear results, walk the Data array of the stored JSON and
 * call parseProperties for each entry. parseProperties appends matching PropertyItem2 objects, and
 * the grid then gets a fresh PropertyGridAdapter over the shared results list. Item taps read the
 * tapped item back from that adapter.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchFragment extends Fragment
{
	/**
	 * Set in onCreateView. Every listener looks up its views through it, so none of them may run
	 * before the view is created.
	 */
	View rootView;
	private String level = "";
	/**
	 * Shared with the listeners and with each PropertyGridAdapter, which holds this same list
	 * object.
	 */
	ArrayList<PropertyItem2> results = new ArrayList<PropertyItem2>();

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_search, null);

		Bundle extras = this.getArguments();
		if (extras != null)
		{
			level = extras.getString("whichLevel");
		}

		setupListeners();

		return rootView;
	}

	private void setupListeners()
	{
		((ImageView) rootView.findViewById(R.id.img_back))
				.setOnClickListener(new SearchBackClickListener(this));
		((ImageView) rootView.findViewById(R.id.img_menu))
				.setOnClickListener(new SearchMenuClickListener(this));

		((TextView) rootView.findViewById(R.id.btn_search))
				.setOnClickListener(new SearchButtonClickListener(this));
		((EditText) rootView.findViewById(R.id.ed_search))
				.addTextChangedListener(searchWatcher);

		((GridView) rootView.findViewById(R.id.gridview_search))
				.setOnItemClickListener(new SearchItemClickListener(this));
	}

	// Adds every property whose name or description contains the search text
	final void parseProperties(String linksData)
	{
		try
		{
			JSONObject res = new JSONObject(linksData);
			JSONArray js = res.getJSONArray("Properties");

			Log.v("INFO", "js = " + js.length());

			for (int i = 0; i < js.length(); i++)
			{
				JSONObject obj = new JSONObject(js.getString(i));
				String title = obj.get("Name").toString();
				String description = obj.get("Description").toString();
				String logo = obj.get("Image_resizedImage").toString();
				String linksData2 = obj.get("linksData").toString();
				String virtualTour = obj.get("Virtual_Zip").toString();
				String brochure = obj.get("E_Brochure").toString();
				String video = obj.get("Video").toString();
				String id = obj.get("id").toString();
				// Status and Property_Type keep only the first piece that utilsHelper.split
				// returns for the ":-:" separator.
				String status = MyActivity.utilsHelper.split(
						obj.get("Status").toString(), ":-:")[0];
				String project = obj.get("Project").toString();
				String type = MyActivity.utilsHelper.split(
						obj.get("Property_Type").toString(), ":-:")[0];
				String price = obj.get("Property_Price").toString();
				String size = obj.get("Property_Size").toString();
				// The match is a case-insensitive substring test on Name or Description. An empty
				// search box matches every entry, because any string contains the empty string.
				if (title.toLowerCase()
						.contains(
								((EditText) rootView
										.findViewById(R.id.ed_search))
										.getText().toString()
										.toLowerCase())
						|| description
								.toLowerCase()
								.contains(
										((EditText) rootView
												.findViewById(R.id.ed_search))
												.getText().toString()
												.toLowerCase()))
					results.add(new PropertyItem2(this, id, title, logo, status,
							linksData2, description, brochure, video,
							virtualTour, project, type, price, size));
			}
		}
		catch (Exception e)
		{
			// A missing key or bad JSON ends the loop at that entry, and matches added before it
			// stay in results.
			e.printStackTrace();
		}

	}

	/**
	 * This initializer runs when the fragment is constructed, before onCreateView registers the
	 * watcher on the search box.
	 */
	private TextWatcher searchWatcher = new SearchTextWatcher(this);
}
