/*
 * Follows the same flow as CallClickListener, but for the second telephone view: it reads that
 * view's text at click time and shows a YES/NO dialog. YES goes to SecondCallConfirmListener and
 * NO to DismissDialogListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class SecondCallClickListener implements View.OnClickListener  {
final AboutUsFragment fragment;
	
	SecondCallClickListener(AboutUsFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment
				.getActivity());
		// The number is taken from the view at the moment of the click.
		final String contactNo = ((TextView) fragment.rootView.findViewById(R.id.txt_awards_tel2)).getText()
				.toString();

		// Setting Dialog Title
		alertDialog.setTitle("Call");

		// Setting Dialog Message
		alertDialog.setMessage(contactNo);

		alertDialog.setPositiveButton("YES", new SecondCallConfirmListener(this));

		alertDialog.setNegativeButton("NO", new DismissDialogListener(this));

		// Showing Alert Message
		alertDialog.create().show();
	}

}
