/*
 * Reports the outcome of a social share to the user with a toast and log entries. onExecute casts
 * the result to an Integer and passes it to onShareStatus. Errors show the library's error message
 * in a toast.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.widget.Toast;

import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

final class ShareResultListener implements SocialAuthListener {
	final DetailFragment owner;

	ShareResultListener(DetailFragment owner) {
		this.owner = owner;
	}

	public void onShareStatus(String provider, Integer reason) {
		Log.v("INFO", "status = " + reason);
		// Status codes 200, 201 and 204 count as success. Any other code shows Message not shared.
		if (reason == 200 || reason == 201 || reason == 204) {
			Toast.makeText(owner.getActivity(),
					"Message shared", Toast.LENGTH_LONG).show();
			Log.v("INFO", "message shared");
		} else {
			Toast.makeText(owner.getActivity(),
					"Message not shared", Toast.LENGTH_LONG).show();
			Log.v("INFO", "message shared");
		}
	}

	@Override
	public void onError(SocialAuthError socialAuthError) {
		Log.d("SocialSharing", "Error: " + socialAuthError.getMessage());
		Log.v("ERROR", "MessageListener Error: " + socialAuthError.getMessage());
		Toast.makeText(owner.getActivity(),
				"Error: " + socialAuthError.getMessage(), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onExecute(String provider, Object reason) {
		onShareStatus(provider, (Integer) reason);
	}
}
