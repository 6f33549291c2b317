package com.galvitia.mapview;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * Tap on the email icon: lets the user pick a mail app to write to the shown address. Empty text or
 * the text "null" does nothing.
 */
class EmailImageListener implements View.OnClickListener{

	final RegionDetailFragment host;
	
	EmailImageListener (RegionDetailFragment frag)
	{
		host = frag;
	}
	@Override
	public void onClick(View v) {

		String email = ((TextView) host.rootView
                .findViewById(R.id.txt_email)).getText().toString();

		if (!email.equals("") && !email.equals("null"))
        {
		   Intent i = new Intent(Intent.ACTION_SEND);
		   i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
		   i.setType("message/rfc822");
		   host.startActivity(Intent.createChooser(i, "Choose an Email client :"));
        }
	}
}
