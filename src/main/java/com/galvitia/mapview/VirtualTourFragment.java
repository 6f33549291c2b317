/*
 * Tour screen that lists each property whose Virtual_Zip is set and opens or downloads its tour on
 * tap. onCreateView inflates the layout and wires the listeners. It then fills items from the
 * stored t_properties feed through loadTours and parseTours and hands them to a ListItemAdapter.
 * The downloading flag, progressDialog and webView are shared with TourItemClickListener and
 * CancelDownloadClickListener. startDownload either asks before downloading over a type-1 network
 * or starts a ContentDownloadTask thread for type 2.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VirtualTourFragment extends Fragment
{
	View rootView;
	ArrayList<ListItem2> items = new ArrayList<ListItem2>();
	/**
	 * Set true by TourItemClickListener when a download starts, and set false by
	 * CancelDownloadClickListener.
	 */
	boolean downloading = false;
	WebView webView;
	/**
	 * Created and shown by TourItemClickListener before it calls startDownload.
	 */
	ProgressDialog progressDialog;
	int downloadedBytes = 0, totalBytes = 0;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_virtualtual, null);
		webView = (WebView) rootView.findViewById(R.id.webview);

		setupListeners();

		// items outlives the view, so it is cleared before loadTours to keep a recreated view from
		// appending duplicates.
		items.clear();
		loadTours();

		return rootView;
	}

	private void setupListeners()
	{
		((ListView) rootView.findViewById(R.id.listview_virtualtual))
				.setOnItemClickListener(new TourItemClickListener(this));
		((ImageView) rootView.findViewById(R.id.img_back))
				.setOnClickListener(new TourBackClickListener(this));
		((ImageView) rootView.findViewById(R.id.img_menu))
				.setOnClickListener(new TourMenuClickListener(this));
		((ImageView) rootView.findViewById(R.id.img_back2))
				.setOnClickListener(new TourBackToListClickListener(this));
		((ImageView) rootView.findViewById(R.id.img_menu2))
				.setOnClickListener(new TourSecondMenuClickListener(this));

	}

	/**
	 * Appends a ListItem2 for each entry in the Properties array of one linksData string. A JSON
	 * error stops at that entry and keeps the earlier ones.
	 */
	private void parseTours(String linksData)
	{
		try
		{
			JSONObject res = new JSONObject(linksData);
			JSONArray js = res.getJSONArray("Properties");

			Log.v("INFO", "js = " + js.length());

			for (int i = 0; i < js.length(); i++) {
				Log.v("INFO", "" + i);
				JSONObject obj = new JSONObject(js.getString(i));
				String id = obj.get("id").toString();
				String url = obj.get("Virtual_Zip").toString();
				String title = obj.get("Name").toString();
				String imageLink = obj.get("Image_resizedImage").toString();

				// Entries whose Virtual_Zip is empty or the text "null" (what JSONObject.NULL
				// prints) are skipped.
				if (!url.equals("") && !url.equals("null"))
					items.add(new ListItem2(this, title, imageLink, id, url));
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	// Network type 1 is the mobile carrier, 2 is wifi
	final void startDownload(String url, String fileName, String id)
	{
		// When offline, the toast is shown, the caller's progress dialog is dismissed, and no
		// download starts.
		if (!MyActivity.app.isOnline())
		{
			Toast.makeText(
					getActivity(),
					"Download fail. Please try again in a while or connect to wifi for better connection.",
					Toast.LENGTH_LONG).show();
			progressDialog.dismiss();

			return;
		}

		// id names the download folder. Callers pass ListItem2.id, the folder
		// TourItemClickListener checks for an unpacked tour.
		if(MyActivity.app.getNetworkType() == 1)
		{
			AlertDialog.Builder aBuilder = new AlertDialog.Builder(getActivity());
			aBuilder.setTitle("Alert");
			aBuilder.setMessage("Currently using mobile carrier network. Do you want to continue download?");
			// Yes passes url, id and fileName to DownloadConfirmListener. No just closes the
			// alert.
			aBuilder.setPositiveButton("Yes",
					new DownloadConfirmListener(this, url, id, fileName));
			aBuilder.setNegativeButton("No", null);
			aBuilder.show();
		}
		else if(MyActivity.app.getNetworkType() == 2)
		{
			Thread thread = new Thread(new ContentDownloadTask(this, url, id,
					fileName));
			thread.start();
		}
	}

	private void loadTours()
	{
		Cursor cursorFeed = MyActivity.database.selectAll("t_properties");

		cursorFeed.moveToFirst();

		// An empty table skips parsing, and the toast appears only if the device is also offline.
		// The list still gets an adapter over whatever items holds.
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

					Log.v("INFO", linksData.toString());
					parseTours(linksData);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			if (!MyActivity.app.isOnline())
				Toast.makeText(getActivity(),
						"No internet available! Please try again later.",
						Toast.LENGTH_LONG).show();
		}
		cursorFeed.close();

		((ListView) rootView.findViewById(R.id.listview_virtualtual))
				.setAdapter(new ListItemAdapter(this, getActivity(), items));

	}

}
