/*
 * Moves from the splash screen to MyActivity and finishes the splash activity, so it leaves the
 * back stack.
 */
package com.galvitia.mapview;

import android.content.Intent;

class SplashToMainRunnable implements Runnable {
final SplashActivity splashActivity;
	
	SplashToMainRunnable(SplashActivity splashActivity)
	{
		this.splashActivity = splashActivity;
	}
	@Override
	public void run()
	{
		Intent next = new Intent(splashActivity, MyActivity.class);
		splashActivity.startActivity(next);
		
		splashActivity.finish();
	}

}
