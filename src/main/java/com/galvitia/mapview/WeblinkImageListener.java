/*
 * Handles taps on the weblink icon. It reads the txt_weblink text that populateViews set from the
 * "weblink" argument and, when that text is not empty, starts an ACTION_VIEW activity for it
 * through the fragment.
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

class WeblinkImageListener implements View.OnClickListener{

	final RegionDetailFragment host;
	
	WeblinkImageListener (RegionDetailFragment frag)
	{
		host = frag;
	}
	@Override
	public void onClick(View v) {

		// The dashes show where the text starts and ends, so surrounding spaces are visible.
		Log.v("INFO", "weblink = -"+((TextView) host.rootView
                .findViewById(R.id.txt_weblink)).getText().toString()+"-");
		
		String web_url = ((TextView) host.rootView
                .findViewById(R.id.txt_weblink)).getText().toString();

	// Only the empty string is skipped; text made of spaces still reaches Uri.parse.
	if (!web_url.equals(""))
    {
	   web_url = ((TextView) host.rootView
                .findViewById(R.id.txt_weblink)).getText().toString();
	   
	   Log.v("INFO", "web url = "+web_url);
	
	   Intent intent = new Intent(android.content.Intent.ACTION_VIEW); 
	   intent.setData(Uri.parse(web_url));
	   host.startActivity(intent);
	}
	}
}
