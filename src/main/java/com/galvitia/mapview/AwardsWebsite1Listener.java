package com.galvitia.mapview;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

class AwardsWebsite1Listener implements View.OnClickListener {
	final AboutUsFragment fragment;
	
	AwardsWebsite1Listener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		String google = ((TextView)fragment.rootView.findViewById(R.id.txt_awards_website1)).getText().toString();
		
		Log.v("INFO", "web url = "+google);

	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    intent.setData(Uri.parse(google));
	    fragment.startActivity(intent);
	}
}
