package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

/**
 * YES of the "Call" dialog of the second contact telephone: opens the dialer on that number.
 */
class SecondCallConfirmListener implements DialogInterface.OnClickListener {
	final SecondCallClickListener owner;

	SecondCallConfirmListener(SecondCallClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String number = ((TextView) owner.fragment.rootView.findViewById(R.id.txt_awards_tel2)).getText().toString();
		owner.fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}
}
