/*
 * Guides list screen. When the network is up, onCreateView starts a GuidesTask; that task caches
 * the downloaded JSON in t_guides and then calls loadGuides. When offline, onCreateView calls
 * loadGuides at once. loadGuides reads the cached JSON, appends one GuideItem per entry to guides,
 * and binds a GuideAdapter over that list. rootView must be inflated before setupListeners or
 * loadGuides run, because both look up views in it.
 */
package com.galvitia.mapview;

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

public class GuidesFragment extends Fragment {

	View rootView;
	ArrayList<GuideItem> guides;

	public GuidesFragment() {
		guides = new ArrayList<GuideItem>();
	}

	private void trackScreen() {

		com.google.android.gms.b.l t = ((Globarvar) getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
		t.a("Guide");
		t.a(new com.google.android.gms.b.g().a());
	}

	private void setupListeners() {

		ListView listGuides = (ListView) rootView.findViewById(R.id.listview_guides);
		listGuides.setOnItemClickListener(new GuidesItemListener(this));

		ImageView btnBack = (ImageView) rootView.findViewById(R.id.img_back);
		btnBack.setOnClickListener(new GuidesBackListener(this));

		ImageView btnMenu = (ImageView) rootView.findViewById(R.id.img_menu);
		btnMenu.setOnClickListener(new GuidesMenuListener(this));

	}

	final void loadGuides() {

		DataDbHelper database = MyActivity.database;

		Cursor cursor = database.selectAll("t_guides");
		// getCount is read after moveToFirst. getString is reached only when a row exists, and
		// only the first row's informationJason is used.
		cursor.moveToFirst();
		int count = cursor.getCount();

		if (count > 0) {

			String jsonStr = cursor.getString(cursor
					.getColumnIndex("informationJason"));

			try {

				JSONObject json = new JSONObject(jsonStr);

				JSONArray contacts = null;
				// The cached JSON must be an object whose Data array holds entries with Title and
				// Description. A missing field throws and the catch ends the loop, but guides
				// added before that point are kept and still bound below.
				contacts = json.getJSONArray("Data");
				Log.v("INFO", "js = " + contacts.length());
				for (int i = 0; i < contacts.length(); i++) {
					JSONObject c = new JSONObject(contacts.getString(i));
					String title = c.get("Title").toString();
					String des = c.get("Description").toString();
					guides.add(new GuideItem(this, title, des));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {

			// With an empty cache the user gets a message only when the network is down; with the
			// network up the list is simply left empty.
			if (!MyActivity.app.isNetworkAvailable())
				Toast.makeText(getActivity(),
						"" + "No internet available! Please try again later.",
						Toast.LENGTH_LONG).show();
		}
		cursor.close();

		ListView list = (ListView) rootView.findViewById(R.id.listview_guides);
		GuideAdapter adapter = new GuideAdapter(this, getActivity(), guides);
		list.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup paramViewGroup, Bundle paramBundle) {

		rootView = inflater.inflate(R.layout.fragment_guides, null);

		trackScreen();

		setupListeners();

		String dataStr = "";
		String nextLine = "&";
		// Pairs are joined with &. For example, a 720 by 1280 screen gives a string that starts
		// width=720& and ends &height=1280, with no trailing separator.
		dataStr += "width=" + MyActivity.screenWidth + nextLine;
		dataStr += "imei=" + MyActivity.app.getImei() + nextLine;
		dataStr += "os_version=4.1" + nextLine;
		dataStr += MyActivity.database.getSettingIndex() + nextLine;
		dataStr += MyActivity.app.emptyString + MyActivity.app.versionParam + nextLine;
		dataStr += "height=" + MyActivity.screenHeight;

		Log.v("INFO", "" + "height=" + MyActivity.screenHeight);
		Log.v("INFO", "" + MyActivity.screenHeight);

		String codes = dataStr;

		if (MyActivity.app.isNetworkAvailable()) {
			// get service json here
			GuidesTask task = new GuidesTask(this);
			task.execute(new String[] { MyActivity.app.protocolBaseUrl + MyActivity.app.pageIdThree + "?" + codes });
		} else {

			loadGuides();
		}

		return rootView;
	}
}
