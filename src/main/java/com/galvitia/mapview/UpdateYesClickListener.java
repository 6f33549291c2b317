/*
 * Records YES for receiving updates. The yes image gets its selected background, the no image gets
 * its plain one, and the owner's receiveUpdate field becomes "YES".
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

class UpdateYesClickListener implements View.OnClickListener
{
	final RegisterInterestFragment owner;

	UpdateYesClickListener(RegisterInterestFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		((ImageView) owner.rootView.findViewById(R.id.img_update_yes))
				.setBackgroundResource(R.drawable.register_yes_btnselect);
		((ImageView) owner.rootView.findViewById(R.id.img_update_no))
				.setBackgroundResource(R.drawable.register_no_btn);
		owner.receiveUpdate = "YES";
	}
}
