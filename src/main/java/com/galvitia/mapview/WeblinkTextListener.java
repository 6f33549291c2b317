/*
 * Handles taps on the weblink text. When txt_weblink is not empty, it parses the text as a Uri and
 * starts an ACTION_VIEW activity for it through the fragment.
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

class WeblinkTextListener implements View.OnClickListener{

	final RegionDetailFragment host;
	
	WeblinkTextListener (RegionDetailFragment frag)
	{
		host = frag;
	}
	@Override
	public void onClick(View v) {

		String web_url = ((TextView) host.rootView
                .findViewById(R.id.txt_weblink)).getText().toString();

		// Reads the label at click time; only an empty label is ignored.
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
