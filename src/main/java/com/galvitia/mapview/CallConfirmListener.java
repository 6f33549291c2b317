package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

/**
 * YES of the "Call" dialog of the About Us contact numbers: opens the dialer on the number shown
 * in the field its owner asked about (first telephone, first or second toll-free number).
 */
class CallConfirmListener implements DialogInterface.OnClickListener {
	final AboutUsFragment fragment;
	final int numberViewId;

	CallConfirmListener(CallClickListener owner) {
		fragment = owner.fragment;
		numberViewId = R.id.txt_awards_tel1;
	}

	CallConfirmListener(CallTollFreeListener owner) {
		fragment = owner.owner;
		numberViewId = R.id.txt_awards_tollfree1;
	}

	CallConfirmListener(CallTollFreeListener2 owner) {
		fragment = owner.fragment;
		numberViewId = R.id.txt_awards_tollfree2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String number = ((TextView) fragment.rootView.findViewById(numberViewId)).getText().toString();
		fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}
}
