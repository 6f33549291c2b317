/*
 * Shows the splash layout, then after 1500 ms runs SplashToMainRunnable through a Handler on this
 * thread's looper.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new Handler().postDelayed(new SplashToMainRunnable(this), 1500);
	}
}
