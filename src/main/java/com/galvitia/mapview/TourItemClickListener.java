package com.galvitia.mapview;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;

/**
 * Handles a tap on a tour. Whether /html/<id>/unzip/UEMVT.html exists decides between
 * showing it and downloading it.
 */
class TourItemClickListener implements AdapterView.OnItemClickListener
{
	final VirtualTourFragment fragment;

	TourItemClickListener(VirtualTourFragment fragment)
	{
		this.fragment = fragment;
	}

	// Shows the tour if already unpacked, otherwise starts downloading it
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		ListItem2 item = ((ListItemAdapter) ((ListView) fragment.rootView
				.findViewById(R.id.listview_virtualtual)).getAdapter())
				.getListItem(position);

		String location = Environment.getExternalStorageDirectory().toString()
				+ "/html/" + item.id + "/unzip/UEMVT.html";
		File file = new File(location);

		if (file.exists())
		{
			Log.v("INFO", "have file");
			((RelativeLayout) fragment.rootView.findViewById(R.id.rl_Listing))
					.setVisibility(View.GONE);
			((RelativeLayout) fragment.rootView.findViewById(R.id.rl_web))
					.setVisibility(View.VISIBLE);

			// Settings are applied on every open. File access is needed because the tour loads
			// from external storage; access from file URLs to other files stays off.
			fragment.webView.clearView();
			fragment.webView.getSettings().setJavaScriptEnabled(true);
			fragment.webView.getSettings().setBuiltInZoomControls(true);
			fragment.webView.getSettings().setAllowFileAccess(true);
			fragment.webView.getSettings().setAllowContentAccess(true);
			fragment.webView.getSettings().setAllowFileAccessFromFileURLs(false);
			fragment.webView.getSettings().setAllowUniversalAccessFromFileURLs(
					false);
			fragment.webView.loadUrl("file://" + location);
			// Set after loadUrl; from then on, links keep loading in this view.
			fragment.webView.setWebViewClient(new TourWebViewClient(this));

		}
		else
		{
			fragment.progressDialog = new ProgressDialog(fragment.getActivity());
			fragment.progressDialog.setMessage("Loading...");
			fragment.progressDialog.setCancelable(false);
			fragment.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
					"Cancel", new CancelDownloadClickListener(this, item));
			fragment.progressDialog.show();

			// Flagged before the download starts; CancelDownloadClickListener clears it.
			fragment.downloading = true;

			// Parameters are (url, fileName, id), so the title goes in as fileName and
			// item.id as the folder id.
			fragment.startDownload(item.zipUrl, item.title, item.id);
		}
	}
}
