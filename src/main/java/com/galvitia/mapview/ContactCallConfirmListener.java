package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

/**
 * YES button of the call dialog opened from the contact text; opens the dialer with the shown number.
 */
class ContactCallConfirmListener implements DialogInterface.OnClickListener{

	final ContactCallListener parent;
	
	ContactCallConfirmListener (ContactCallListener listener)
	{
		parent = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String number = ((TextView) parent.host.rootView
                .findViewById(R.id.txt_contact)).getText().toString();
		parent.host.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

}
