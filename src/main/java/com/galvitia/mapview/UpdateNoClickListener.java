/*
 * Records NO for receiving updates. The no image gets its selected background, the yes image gets
 * its plain one, and the owner's receiveUpdate field becomes "NO".
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

class UpdateNoClickListener implements View.OnClickListener
{
	final RegisterInterestFragment owner;

	UpdateNoClickListener(RegisterInterestFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		((ImageView) owner.rootView.findViewById(R.id.img_update_yes))
				.setBackgroundResource(R.drawable.register_yes_btn);
		((ImageView) owner.rootView.findViewById(R.id.img_update_no))
				.setBackgroundResource(R.drawable.register_no_btnselect);
		owner.receiveUpdate = "NO";
	}
}
