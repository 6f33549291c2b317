package com.galvitia.mapview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.b.a.e;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ContentServer;

/** Starts the stand-in server and runs the app from its launcher, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	static ContentServer server;
	ActivityController<MyActivity> controller;
	MyActivity activity;

	@BeforeClass
	public static void startServer() {
		server = ContentServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void pointAtServer() {
		Globarvar.setServerBase(server.baseUrl());
	}

	@After
	public void stopApp() {
		if (MyActivity.homeFragment != null) {
			MyActivity.homeFragment.autoSlide = false;
		}
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/** SplashActivity, then the MyActivity it starts, with the start-up syncs done. */
	MyActivity launch() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertTrue(splash.isFinishing());
		controller = Robolectric.buildActivity(MyActivity.class, next).setup();
		activity = controller.get();
		waitUntil(() -> MyActivity.database.selectAll("t_properties").getCount() > 0
				&& MyActivity.database.selectAll("t_news_event").getCount() > 0);
		return activity;
	}

	/** Runs the main looper and lets background work go on until the condition holds (at most 20 s). */
	static void waitUntil(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				Thread.sleep(50);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the side menu and taps the entry with this title. */
	void tapMenu(String title) {
		MyActivity.slidingMenu.openMenu(1);
		for (e item : MyActivity.slidingMenu.getMenuItems(1)) {
			if (item.getTitle().equals(title)) {
				item.performClick();
			}
		}
		idle();
	}

	/** Every text shown under the view, in layout order. */
	static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}
}
