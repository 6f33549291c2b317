/*
 * Switches the About Us screen to its Contact Us tab, unless the fragment is flagged as offline.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class ContactUsTabListener implements View.OnClickListener {
	final AboutUsFragment fragment;
	
	ContactUsTabListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		fragment.hideKeyboard();
		// With noInternet set, the tab images and panels stay as they are and only an alert is
		// shown, whose Ok button just closes it through ContactUsAlertOkListener. Otherwise the
		// branch below marks the Contact Us tab image as selected, resets the other three images,
		// and makes rl_aboutus_contactus the only visible panel.
		if (fragment.noInternet) {
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		    builder.setTitle("Alert!");
		    builder.setMessage("No info information available! Please try again later.");
		    builder.setPositiveButton("Ok", new ContactUsAlertOkListener(this));
		    builder.create().show();
		}
		else {
			((ImageView)fragment.rootView.findViewById(R.id.img_aboutus)).setBackgroundResource(R.drawable.aboutus_aboutus_btn);
			((ImageView)fragment.rootView.findViewById(R.id.img_awards)).setBackgroundResource(R.drawable.aboutus_awards_btn);
			((ImageView)fragment.rootView.findViewById(R.id.img_contactus)).setBackgroundResource(R.drawable.aboutus_contactus_btnselect);
			((ImageView)fragment.rootView.findViewById(R.id.img_enquiry)).setBackgroundResource(R.drawable.aboutus_enquiry_btn);
			((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_aboutus)).setVisibility(View.GONE);
			((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_awards)).setVisibility(View.GONE);
			((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_contactus)).setVisibility(View.VISIBLE);
			((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_enquiry)).setVisibility(View.GONE);
		}
	}

}
