/*
 * Closes the zoomed image by calling showHomeView on the fragment held by ShowZoomImageListener.
 */
package com.galvitia.mapview;

import android.view.View;

class CloseZoomClickListener implements View.OnClickListener {
	final ShowZoomImageListener listener;
	
	CloseZoomClickListener(ShowZoomImageListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(View arg0) {
		listener.fragment.showHomeView();
	}

}
