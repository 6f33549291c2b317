/*
 * Records NO for future-project notifications. The no image gets its selected background, the yes
 * image gets its plain one, and the owner's futureProjectNotification field becomes the string
 * "NO".
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

class NotificationNoClickListener implements View.OnClickListener
{
	final RegisterInterestFragment owner;

	NotificationNoClickListener(RegisterInterestFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		((ImageView) owner.rootView.findViewById(R.id.img_notification_yes))
				.setBackgroundResource(R.drawable.register_yes_btn);
		((ImageView) owner.rootView.findViewById(R.id.img_notification_no))
				.setBackgroundResource(R.drawable.register_no_btnselect);
		owner.futureProjectNotification = "NO";
	}
}
