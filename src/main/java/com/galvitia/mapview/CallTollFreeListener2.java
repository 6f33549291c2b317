/*
 * Shows a Call dialog whose message is the current text of txt_awards_tollfree2, read when the
 * view is tapped.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class CallTollFreeListener2 implements View.OnClickListener {
	final AboutUsFragment fragment;
	
	CallTollFreeListener2(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		// Ask for confirmation before calling the second toll-free number
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
	    builder.setTitle("Call");
	    builder.setMessage(((TextView)fragment.rootView.findViewById(R.id.txt_awards_tollfree2)).getText().toString());
	    // YES hands the choice to CallConfirmListener with this listener as its parent; NO only
	    // dismisses through CallDialogDismissListener.
	    builder.setPositiveButton("YES", new CallConfirmListener(this));
	    builder.setNegativeButton("NO", new CallDialogDismissListener(this));
	    builder.create().show();
	}
}
