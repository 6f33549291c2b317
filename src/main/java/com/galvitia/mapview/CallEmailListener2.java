package com.galvitia.mapview;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * Mails the address shown in txt_awards_email2 through the user's e-mail app.
 */
class CallEmailListener2 implements View.OnClickListener {
	final AboutUsFragment fragment;

	CallEmailListener2(AboutUsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String email = ((TextView) fragment.rootView.findViewById(R.id.txt_awards_email2)).getText().toString();
		// An empty string and the literal text "null" both count as no address.
		if (!email.equals("") && !email.equals("null")) {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
			i.setType("message/rfc822");
			fragment.startActivity(Intent.createChooser(i, "Choose an Email client :"));
		}
	}
}
