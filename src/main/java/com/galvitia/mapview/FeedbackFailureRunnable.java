/*
 * FeedbackSendRunnable posts this to the UI thread when a send fails, and it shows a long error
 * toast.
 */
package com.galvitia.mapview;

import android.widget.Toast;

class FeedbackFailureRunnable implements Runnable {
final FeedbackSendRunnable sender;
	
	FeedbackFailureRunnable (FeedbackSendRunnable sender)
	{
		this.sender = sender;
	}
	@Override
	public void run()
	{
		Toast.makeText(sender.listener.fragment.getActivity(), "Error!\nSend failed!",
				Toast.LENGTH_LONG).show();
	}
}
