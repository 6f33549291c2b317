/*
 * On a click, reads the number shown in the fragment's first telephone text view and asks for
 * confirmation in a YES/NO dialog. CallConfirmListener handles YES and CallDialogDismissListener2
 * handles NO.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class CallClickListener implements View.OnClickListener {
final AboutUsFragment fragment;
	
	CallClickListener(AboutUsFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment
				.getActivity());
		// The number is read from the view at the moment of the click, so it matches whatever the
		// view shows then.
		final String contactNo = ((TextView) fragment.rootView.findViewById(R.id.txt_awards_tel1)).getText()
				.toString();

		// Setting Dialog Title
		alertDialog.setTitle("Call");

		// Setting Dialog Message
		alertDialog.setMessage(contactNo);

		alertDialog.setPositiveButton("YES",
				new CallConfirmListener(this));

		alertDialog.setNegativeButton("NO",
				new CallDialogDismissListener2(this));

		// Showing Alert Message
		alertDialog.create().show();
	}

}
