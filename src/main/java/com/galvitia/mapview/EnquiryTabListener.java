/*
 * Switches the About Us screen to its Enquiry tab when that tab is tapped. It hides the keyboard,
 * marks the Enquiry tab image as selected and resets the other three images. Only
 * rl_aboutus_enquiry stays visible while the other three panels go GONE. It does not check
 * noInternet, so it switches even when the fragment is offline.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class EnquiryTabListener implements View.OnClickListener {
	final AboutUsFragment fragment;
	
	EnquiryTabListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		fragment.hideKeyboard();
		((ImageView)fragment.rootView.findViewById(R.id.img_aboutus)).setBackgroundResource(R.drawable.aboutus_aboutus_btn);
		((ImageView)fragment.rootView.findViewById(R.id.img_awards)).setBackgroundResource(R.drawable.aboutus_awards_btn);
		((ImageView)fragment.rootView.findViewById(R.id.img_contactus)).setBackgroundResource(R.drawable.aboutus_contactus_btn);
		((ImageView)fragment.rootView.findViewById(R.id.img_enquiry)).setBackgroundResource(R.drawable.aboutus_enquiry_btnselect);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_aboutus)).setVisibility(View.GONE);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_awards)).setVisibility(View.GONE);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_contactus)).setVisibility(View.GONE);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_enquiry)).setVisibility(View.VISIBLE);
	}

}
