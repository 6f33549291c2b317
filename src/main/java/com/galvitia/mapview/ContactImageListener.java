/*
 * Handles taps on the contact icon. It logs the current txt_contact text and, when that text is
 * not empty, opens a "Call" dialog showing it. YES goes to ContactImageConfirmListener and NO to
 * ContactImageCancelListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

class ContactImageListener implements View.OnClickListener{

	final RegionDetailFragment host;
	
	ContactImageListener (RegionDetailFragment frag)
	{
		host = frag;
	}
	@Override
	public void onClick(View v) {

		String cont = ((TextView) host.rootView
                .findViewById(R.id.txt_contact)).getText().toString();

		if (!cont.equals(""))
        {
		   // The dashes mark where the text starts and ends in the log, so surrounding spaces stay
		   // visible.
		   Log.v("INFO", "contact = -"+((TextView) host.rootView
	                .findViewById(R.id.txt_contact)).getText().toString()+"-");
		   
          AlertDialog.Builder builder = new AlertDialog.Builder(host.getActivity());
          builder.setTitle("Call");
          builder.setMessage(((TextView) host.rootView
                    .findViewById(R.id.txt_contact)).getText().toString());
            
          builder.setPositiveButton("YES", new ContactImageConfirmListener(this));
            
          builder.setNegativeButton("NO", new ContactImageCancelListener(this));
          
          AlertDialog alert = builder.create();
          alert.show();
        }
	}
}
