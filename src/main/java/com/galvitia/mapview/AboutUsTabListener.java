/*
 * Switches the About Us screen to its About Us tab when that tab is tapped. It hides the keyboard
 * first, then marks the About Us tab image as selected and resets the other three tab images to
 * their plain state. Only the About Us panel is shown; Awards, Contact Us and Enquiry are set to
 * GONE. Unlike the Awards and Contact Us tabs it does not check noInternet.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class AboutUsTabListener implements View.OnClickListener {
	final AboutUsFragment fragment;
	
	AboutUsTabListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		fragment.hideKeyboard();
		
		((ImageView)fragment.rootView.findViewById(R.id.img_aboutus)).setBackgroundResource(R.drawable.aboutus_aboutus_btnselect);
		((ImageView)fragment.rootView.findViewById(R.id.img_awards)).setBackgroundResource(R.drawable.aboutus_awards_btn);
		((ImageView)fragment.rootView.findViewById(R.id.img_contactus)).setBackgroundResource(R.drawable.aboutus_contactus_btn);
		((ImageView)fragment.rootView.findViewById(R.id.img_enquiry)).setBackgroundResource(R.drawable.aboutus_enquiry_btn);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_aboutus)).setVisibility(View.VISIBLE);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_awards)).setVisibility(View.GONE);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_contactus)).setVisibility(View.GONE);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_aboutus_enquiry)).setVisibility(View.GONE);
	}

}
