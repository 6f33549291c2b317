/*
 * Opens the second awards website through an ACTION_VIEW intent when tapped. The URL is read at
 * click time from the txt_awards_website2 text view, so it follows whatever text that view
 * currently shows.
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

class AwardsWebsite2Listener implements View.OnClickListener {
	final AboutUsFragment fragment;
	
	AwardsWebsite2Listener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		String url = ((TextView)fragment.rootView.findViewById(R.id.txt_awards_website2)).getText().toString();
		
		Log.v("INFO", "web url = "+url);

	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    intent.setData(Uri.parse(url));
	    fragment.startActivity(intent);
	}
}
