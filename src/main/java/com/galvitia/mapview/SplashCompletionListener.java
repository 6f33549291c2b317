/*
 * When the splash media finishes playing, starts MyActivity and finishes the splash activity so
 * Back does not return to it.
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.media.MediaPlayer;

class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
	final SplashActivity splashActivity;
	
	SplashCompletionListener(SplashActivity splashActivity)
	{
		this.splashActivity = splashActivity;
	}
	@Override
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		Intent next = new Intent(splashActivity, MyActivity.class);
		splashActivity.startActivity(next);
		
		splashActivity.finish();
	}

}
