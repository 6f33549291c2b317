/*
 * Runs a background loop that times the home screen's slideshow and data refreshes. It builds a
 * query string once and, if the network is up, starts a SplashSyncTask for pageIdOne. Then, once a
 * second while host.autoSlide holds, it bumps the host's counters. Every 15th tick it repeats the
 * splash request, reloads slides if the host is loading, and starts a ContentSyncTask for
 * pageIdFour. When the counters reach 5 and 6 it posts a FlipAnimator and a RegionImageUpdater to
 * the UI thread.
 */
package com.galvitia.mapview;

import android.util.Log;

public class RefreshThread extends Thread {

	/**
	 * Shared with the posted runnables, which read and reset its counters and flags from the UI
	 * thread while this thread increments them.
	 */
	final HomeFragment host;

	public RefreshThread(HomeFragment homeFragment) {
		this.host = homeFragment;
	}

	public void run() {
		String widthString;
		String widthParam;
		String heightString;
		String heightparam;
		String params;
		String imeiString;
		String imeiParam;
		widthString = "width";
		imeiString = "imei";
		String url;
		// Starts at 4, so the first 15-tick refresh comes on the 11th pass, when the count first
		// reaches 15.
		int animationCount = 4;
		
		String settingParam;
		widthParam = widthString + "=" + MyActivity.screenWidth;
		imeiParam = imeiString + "=" + MyActivity.app.getImei();
		settingParam = MyActivity.database.getSettingIndex();
		// The query carries width, imei, a fixed os_version, the stored setting string and the
		// version pair. Height is appended below.
		params = widthParam + "&" + imeiParam + "&" + "os_version=" + "4.1"
				+ "&" + settingParam + "&" + Globarvar.versionPrefix + Globarvar.versionParam;
		heightString = "height";
		heightparam = heightString + "=" + MyActivity.screenHeight;
		
		params = params + "&" + heightparam;
		Log.v("INFO", "" + heightparam);
		Log.v("INFO", "" + MyActivity.screenHeight);
		
		// With no network at start, no splash request is made until the 15-tick refresh.
		if (MyActivity.app.isNetworkAvailable()) {
			url = Globarvar.protocolBaseUrl
					+ Globarvar.pageIdOne + "?" + params;
			Log.v("INFO", url);
			String[] aa = new String[1];
			aa[0] = Globarvar.protocolBaseUrl
					+ Globarvar.pageIdOne + "?" + params;
			SplashSyncTask downloadImages = new SplashSyncTask(host);
			downloadImages.execute(aa);
		}

		// The loop is checked once per pass, so clearing autoSlide stops it within about one
		// second.
		while (host.autoSlide) {

			Log.v("INFO", "animCounter = " + animationCount);
			animationCount++;
			// Wraps well before int overflow; after the wrap the next pass gives 1, and the
			// 15-tick rhythm just continues from there.
			if (animationCount > 1000000) {
				animationCount = 0;
			}
			host.slideIntervalSeconds++;
			host.counter++;

			try {

				if (animationCount % 15 == 0) {
					if (MyActivity.app.isNetworkAvailable()) {
						url = Globarvar.protocolBaseUrl
								+ Globarvar.pageIdOne + "?" + params;
						Log.v("INFO", url);
						String[] aa = new String[1];
						aa[0] = Globarvar.protocolBaseUrl
								+ Globarvar.pageIdOne + "?" + params;
						SplashSyncTask downloadImages = new SplashSyncTask(host);
						downloadImages.execute(aa);
					}

					if (host.isLoading) {
						// Called from this background thread, not through runOnUiThread.
						host.loadSlidesFromDb();
					}
					
					// the content request uses freshly built parameters; the splash request keeps the initial ones
					widthString = "width";
					imeiString = "imei";
					
					widthParam = widthString + "=" + MyActivity.screenWidth;
					imeiParam = imeiString + "=" + MyActivity.app.getImei();
					settingParam = MyActivity.database.getSettingIndex();
					
					heightString = "height";
					String contentHeightParam = heightString + "=" + MyActivity.screenHeight;
					Log.v("INFO", "" + heightparam);
					Log.v("INFO", "" + MyActivity.screenHeight);
					
					// Rebuilt on every refresh, so a changed setting index or imei reaches the
					// content request but not the splash request.
					String contentParams = widthParam + "&" + imeiParam + "&" + "os_version=" + "4.1"
							+ "&" + settingParam + "&" + Globarvar.versionPrefix + Globarvar.versionParam + "&" + contentHeightParam;
					
					if (MyActivity.app.isNetworkAvailable()) {

						url = Globarvar.protocolBaseUrl
								+ Globarvar.pageIdFour + "?" + contentParams;
						Log.v("INFO", url);
						String[] aa = new String[1];
						aa[0] = Globarvar.protocolBaseUrl
								+ Globarvar.pageIdFour + "?" + contentParams;
						ContentSyncTask downloadImages = new ContentSyncTask(
								host);
						downloadImages.execute(aa);
					}
				}

				// This is an equality test. If zoomShowing is set when the count hits 5, no flip
				// is posted until slideIntervalSeconds is reset.
				if (host.slideIntervalSeconds == 5
						&& !host.zoomShowing) {
					host.getActivity().runOnUiThread(new FlipAnimator(this));
				}

				// Also an equality test, so this posts once when counter reaches 6 and posts again
				// only after something resets counter.
				if (host.counter == 6) {
					host.getActivity().runOnUiThread(new RegionImageUpdater(this));
				}

				// The catch covers the sleep and every request step, so any exception is printed
				// and the loop goes on to its next pass.
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
