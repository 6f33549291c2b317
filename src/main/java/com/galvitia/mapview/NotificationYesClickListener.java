/*
 * Records YES for future-project notifications. The yes image gets its selected background, the no
 * image gets its plain one, and the owner's futureProjectNotification field becomes the string
 * "YES".
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

class NotificationYesClickListener implements View.OnClickListener
{
	final RegisterInterestFragment owner;

	NotificationYesClickListener(RegisterInterestFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		((ImageView) owner.rootView.findViewById(R.id.img_notification_yes))
				.setBackgroundResource(R.drawable.register_yes_btnselect);
		((ImageView) owner.rootView.findViewById(R.id.img_notification_no))
				.setBackgroundResource(R.drawable.register_no_btn);
		owner.futureProjectNotification = "YES";
	}
}
