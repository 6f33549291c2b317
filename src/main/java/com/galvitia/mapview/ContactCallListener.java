/*
 * Handles taps on the contact text of the region detail screen. When txt_contact holds any text,
 * it opens a "Call" dialog that shows that text. YES goes to ContactCallConfirmListener and NO to
 * ContactCallCancelListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class ContactCallListener implements View.OnClickListener{

	final RegionDetailFragment host;
	
	ContactCallListener (RegionDetailFragment frag)
	{
		host = frag;
	}
	@Override
	public void onClick(View v) {
		String cont = ((TextView) host.rootView
                .findViewById(R.id.txt_contact)).getText().toString();

		// Only an empty label is skipped. The text is read at click time, so it is whatever
		// populateViews set from the "contact" argument.
		if (!cont.equals(""))
        {
          AlertDialog.Builder builder = new AlertDialog.Builder(host.getActivity());
          builder.setTitle("Call");
          builder.setMessage(((TextView) host.rootView
                    .findViewById(R.id.txt_contact)).getText().toString());
            
          builder.setPositiveButton("YES", new ContactCallConfirmListener(this));
            
          builder.setNegativeButton("NO", new ContactCallCancelListener(this));
          
          AlertDialog alert = builder.create();
          alert.show();
        }
	}
}
