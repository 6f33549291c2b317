/*
 * Asks for confirmation before a toll-free call: the dialog shows the number from the first
 * toll-free view, YES goes to CallConfirmListener, and NO just dismisses the dialog.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class CallTollFreeListener implements View.OnClickListener
{
     final AboutUsFragment owner;
    
    CallTollFreeListener(AboutUsFragment parent) 
    {
        owner = parent;
    }
	@Override
	public void onClick(View view) 
	{
		// build dialog
		AlertDialog.Builder dialogBuilder = new  AlertDialog.Builder(owner.getActivity());
		dialogBuilder.setTitle("Call");
		// The number is read from the view at click time rather than stored.
		dialogBuilder.setMessage(((TextView)owner.rootView.findViewById(R.id.txt_awards_tollfree1)).getText().toString());
		dialogBuilder.setPositiveButton("YES", new CallConfirmListener(this));
		dialogBuilder.setNegativeButton("NO", new CallCancelListener(this));

		// create alert dialog
		AlertDialog alertDialog = dialogBuilder.create();

		// show it
		alertDialog.show();
		
	}
}
