/*
 * Runs after a successful feedback send. It stores the salutation, first and last name, contact
 * number and email through the app's save methods so they persist. It then clears only the message
 * box and shows a thank-you toast.
 */
package com.galvitia.mapview;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class FeedbackSuccessRunnable implements Runnable {
final FeedbackSendRunnable sender;
	
	FeedbackSuccessRunnable (FeedbackSendRunnable sender)
	{
		this.sender = sender;
	}
	@Override
	public void run()
	{
		TextView txt_saluatation = (TextView) sender.listener.fragment.rootView.findViewById(R.id.ed_salution);
		MyActivity.app.saveSalutation(txt_saluatation.getText().toString());
		MyActivity.app.saveFirstName(((EditText) sender.listener.fragment.rootView.findViewById(R.id.ed_firstname)).getText()
				.toString());
		MyActivity.app.saveLastName(((EditText) sender.listener.fragment.rootView.findViewById(R.id.ed_lastname)).getText()
				.toString());
		MyActivity.app.saveMobile(((EditText) sender.listener.fragment.rootView.findViewById(R.id.ed_contact)).getText()
				.toString());
		MyActivity.app.saveEmail(((EditText) sender.listener.fragment.rootView.findViewById(R.id.ed_email)).getText()
				.toString());

		// Only the message is cleared and the personal fields stay filled, so the next feedback
		// needs just a new message.
		EditText message = (EditText) sender.listener.fragment.rootView.findViewById(R.id.ed_message);
		message.setText("");
		Toast.makeText(sender.listener.fragment.getActivity(), "Your feedback have been send!\nThank you!",
				Toast.LENGTH_LONG).show();
	}
}
