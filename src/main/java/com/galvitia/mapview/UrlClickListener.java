package com.galvitia.mapview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UrlClickListener implements View.OnClickListener {
	final AboutUsFragment activity;

	UrlClickListener(AboutUsFragment aboutUsFragment) {
		activity = aboutUsFragment;
	}

	/**
	 * startActivity throws ActivityNotFoundException if no installed app can view this URI.
	 */
	public void onClick(View v) {
		String url = activity.instagramLink;
		activity.intent = new Intent(Intent.ACTION_VIEW);
		activity.intent.setData(Uri.parse(url));
		activity.startActivity(activity.intent);
	}
}
