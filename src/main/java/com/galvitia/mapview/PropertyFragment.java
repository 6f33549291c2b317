/*
 * Property list screen with three region tabs, each backed by its own list of Property records and
 * its own ListView. onCreateView shows a loading dialog and wires the tab, search, list, back and
 * menu handlers. It then either starts a PropertyInfoSyncTask when the network is up or calls
 * loadProperties at once when offline. loadProperties sorts the cached t_properties JSON into the
 * three lists by region, binds a PropertyAdapter to each ListView and dismisses the dialog. The
 * tab and item listeners read rootView and the views set up here.
 */
package com.galvitia.mapview;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import app.db.DataDbHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PropertyFragment extends Fragment {

	/**
	 * These region buckets are filled by loadProperties. As fields they outlive a view rebuild,
	 * which is why setupListeners clears them.
	 */
	ArrayList<Property> southernList = new ArrayList<Property>();
	ArrayList<Property> centralList = new ArrayList<Property>();
	ArrayList<Property> upcomingList = new ArrayList<Property>();
	
	View rootView;
	ProgressDialog progressDialog; 

	private void setupListeners() {

		// Emptied here, before loadProperties can run, so a second onCreateView on the same
		// fragment does not append duplicates to the lists kept from the first.
		southernList.clear();
		centralList.clear();
		upcomingList.clear();
		
		ImageView btnSearch1st = (ImageView) rootView.findViewById(R.id.img_search);
		btnSearch1st.setOnClickListener(new SearchListener(this));

		ImageView btnSouthern = (ImageView) rootView.findViewById(R.id.img_pro_southern);
		btnSouthern.setOnClickListener(new SouthernTabListener(this));

		ImageView btnCentral = (ImageView) rootView.findViewById(R.id.img_pro_central);
		btnCentral.setOnClickListener(new CentralTabListener(this));

		ImageView btnUpcoming = (ImageView) rootView.findViewById(R.id.img_pro_upcoming);
		btnUpcoming.setOnClickListener(new UpcomingTabListener(this));

		ListView listSouthern = (ListView) rootView.findViewById(R.id.listview_1st_southeren);
		listSouthern.setOnItemClickListener(new SouthernItemListener(this));

		ListView listCentral = (ListView) rootView.findViewById(R.id.listview_1st_central);
		listCentral.setOnItemClickListener(new CentralItemListener(this));

		ListView listUpcoming = (ListView) rootView.findViewById(R.id.listview_1st_upcoming);
		listUpcoming.setOnItemClickListener(new UpcomingItemListener(this));
		
		ImageView btnBack = (ImageView) rootView.findViewById(R.id.img_back);
		btnBack.setOnClickListener(new PropertiesBackListener(this));

		ImageView btnMenu = (ImageView) rootView.findViewById(R.id.img_menu);
		btnMenu.setOnClickListener(new PropertiesMenuListener(this));
	}

	final void loadProperties() {
		
		DataDbHelper database = MyActivity.database;

		Cursor cursor = database.selectAll("t_properties");
		cursor.moveToFirst();
		int count = cursor.getCount();

		if (count > 0) {

			String jsonStr = cursor.getString(cursor
					.getColumnIndex("informationJason"));

			try {

				JSONObject json = new JSONObject(jsonStr);
				// Expects an object with a Data array. Each entry needs Description,
				// Image_resizedImage, linksData, label, Region and Areas. A missing key throws and
				// ends the loop, and the entries added so far are kept.
				JSONArray entries = json.getJSONArray("Data");
				Log.v("INFO", "js = " + entries.length());

				for (int i = 0; i < entries.length(); i++) {

					JSONObject entry = new JSONObject(entries.getString(i));
					String description = entry.get("Description").toString();
					String imageUrl = entry.get("Image_resizedImage").toString();
					String linkdata = entry.get("linksData").toString();
					String projectName = entry.get("label").toString();

					String region = entry.get("Region").toString();
					// Region and Areas may hold several values joined by the app's field
					// separator; only the first part of each is used.
					String[] parts_region = MyActivity.utilsHelper
							.split(region, MyActivity.app.fieldSeparator);
					String area = entry.get("Areas").toString();
					String[] parts_area = MyActivity.utilsHelper.split(area,
							MyActivity.app.fieldSeparator);

					String region_value = parts_region[0];
					String area_value = parts_area[0];

					// An entry whose first region part matches none of the three labels exactly is
					// dropped.
					if (region_value.equals("Southern Region")) {
						addProperty(southernList, area_value, projectName,
								description, imageUrl, linkdata);

					} else if (region_value.equals("Central Region")) {
						addProperty(centralList, area_value, projectName,
								description, imageUrl, linkdata);

					} else if (region_value.equals("Upcoming Project")) {
						addProperty(upcomingList, area_value, projectName,
								description, imageUrl, linkdata);
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {

			// An empty cache shows a message only when offline; online, the three lists are left
			// empty.
			if (!MyActivity.app.isNetworkAvailable())

				Toast.makeText(getActivity(),
						"" + "No internet available! Please try again later.",
						Toast.LENGTH_LONG).show();
		}

		cursor.close();

		ListView listSouthern = (ListView) rootView.findViewById(R.id.listview_1st_southeren);
		PropertyAdapter southernAdapter = new PropertyAdapter(this, getActivity(), southernList);
		listSouthern.setAdapter(southernAdapter);

		ListView listCentral = (ListView) rootView.findViewById(R.id.listview_1st_central);
		PropertyAdapter centralAdapter = new PropertyAdapter(this, getActivity(), centralList);
		listCentral.setAdapter(centralAdapter);

		ListView listUpcoming = (ListView) rootView.findViewById(R.id.listview_1st_upcoming);
		PropertyAdapter upcomingAdapter = new PropertyAdapter(this, getActivity(), upcomingList);
		listUpcoming.setAdapter(upcomingAdapter);

		// Because the dialog is dismissed here, it must exist before loadProperties runs, which is
		// why onCreateView creates it before the offline call.
		progressDialog.dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_properties, null);

		trackScreen();
		
		// Cancelable, so the back key can close the dialog before loading finishes.
		progressDialog = ProgressDialog.show(getActivity(), "", "Loading. Please wait...");
		progressDialog.setCancelable(true);

		setupListeners();

		String dataStr = "";
		String separator = "&";
		// Same query layout as GuidesFragment: key=value pairs joined by &, for example width=720&
		// at the start and &height=1280 at the end.
		dataStr += "width=" + MyActivity.screenWidth + separator;
		dataStr += "imei=" + MyActivity.app.getImei() + separator;
		dataStr += "os_version=4.1" + separator;
		dataStr += MyActivity.database.getSettingIndex() + separator;
		dataStr += MyActivity.app.emptyString + MyActivity.app.versionParam
				+ separator;
		dataStr += "height=" + MyActivity.screenHeight;

		if (MyActivity.app.isNetworkAvailable()) {
			// get service json here
			PropertyInfoSyncTask task = new PropertyInfoSyncTask(this);
			// The request URL is the base URL, then pageIdFive, the query string and fixed __pull
			// parameters; the same text is logged just below.
			task.execute(new String[] { MyActivity.app.protocolBaseUrl + MyActivity.app.pageIdFive
					+ "?" + dataStr
					+ "&__pull=1414058118&__pull_1=1414474456,1414483550,1415093990" });
			
			Log.v("INFO",MyActivity.app.protocolBaseUrl + MyActivity.app.pageIdFive
					+ "?" + dataStr
					+ "&__pull=1414058118&__pull_1=1414474456,1414483550,1415093990");
			
		} else {

			loadProperties();
			Log.v("INFO", "internet failed");
		}

		return rootView;
	}

	/**
	 * Parses linkdata as JSON. An empty Properties array, as in {"Properties":[]}, adds nothing.
	 * Text without a Properties array throws here and is caught, so only that entry is skipped and
	 * the caller's loop goes on.
	 */
	private void addProperty(ArrayList<Property> regionList,
			String area_value, String projectName, String description, String imageUrl,
			String linkdata) {

		try {

			JSONObject json = new JSONObject(linkdata);
			JSONArray properties = json.getJSONArray("Properties");
			Log.v("INFO", "js = " + properties.length());

			int count = properties.length();

			// only list entries that link to at least one property
			if (count > 0)
				regionList.add(new Property(this, area_value, projectName,
						description, imageUrl, linkdata));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void trackScreen() {

		com.google.android.gms.b.l tracker = ((Globarvar) getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
		tracker.a("Properties");
		tracker.a(new com.google.android.gms.b.g().a());
	}

}
