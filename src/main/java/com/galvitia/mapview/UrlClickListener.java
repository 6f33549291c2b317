/*
 * Click handler that opens the fragment's instagramLink with an ACTION_VIEW intent, keeps that
 * intent on the fragment and starts it from the fragment.
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UrlClickListener implements View.OnClickListener {
	final AboutUsFragment fragment;

	UrlClickListener(AboutUsFragment aboutUsFragment) {
		fragment = aboutUsFragment;
	}

	public void onClick(View v) {
		String url = fragment.instagramLink;
		fragment.intent = new Intent(Intent.ACTION_VIEW);
		fragment.intent.setData(Uri.parse(url));
		fragment.startActivity(fragment.intent);
	}
}
