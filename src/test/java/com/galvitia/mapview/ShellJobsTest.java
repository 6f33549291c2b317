/*
 * Robolectric tests for the app shell: the side menu, the arc menu, the back arrow and hardware
 * BACK, the start-up syncs against the fake server, and push registration. Each test starts the
 * activity through AppTestBase and checks MyActivity's static page, title and fragment fields
 * against the fragment actually in R.id.fragment_container. Static state outlives the activity, so
 * an @After method resets HomeFragment's back-press flag between tests.
 */
package com.galvitia.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.arcmenu.ArcMenu;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShellJobsTest extends AppTestBase {

	/**
	 * Each row gives the side menu label, the page tag it must open, and whether the arc menu is
	 * visible ("V") or gone ("G") on that screen.
	 */
	static final String[][] ENTRIES = { { "Home", "HOME", "V" }, { "Region", "REGION", "G" },
			{ "Properties", "PROPERTY_1ST", "V" }, { "Calculator", "CALCULATOR", "G" }, { "Aboutus", "ABOUT_US", "V" },
			{ "newsEvent", "NEWS_EVENT", "V" }, { "Guides", "FRAGMENT_GUIDES", "G" }, { "Favourite", "FAVOURITE", "V" },
			{ "Compass", "COMPASS", "V" }, { "Register Interest", "REGISTER", "V" },
			{ "Virtual Tour", "VIRTUALTUAL", "G" }, { "myCollection", "My_COLLECTION", "G" } }; // its first visit shows the tutorial without the arc menu

	@After
	public void forgetFirstBack() {
		// Without this reset, a first BACK pressed in one test would count as the second press in
		// the next.
		HomeFragment.backPressedOnce = false;
	}

	Fragment shown() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	@Test
	public void menuButtonOpensAndClosesTheSideMenu() {
		launch();
		View menuButton = MyActivity.homeFragment.getView().findViewById(R.id.img_menu);
		tap(menuButton);
		assertTrue(MyActivity.slidingMenu.isMenuShowing());
		tap(menuButton);
		assertFalse(MyActivity.slidingMenu.isMenuShowing());
	}

	@Test
	public void eachSideMenuEntryOpensItsScreen() {
		launch();
		// The entries are walked from last to first, so the loop ends on Home and the check after
		// it starts with Home already shown.
		for (int i = 11; i >= 0; i--) {
			String[] entry = ENTRIES[i];
			tapMenu(entry[0]);
			assertEquals(entry[1], MyActivity.currentPage);
			assertEquals(entry[0], MyActivity.currentTitle);
			assertSame(MyActivity.currentFragment, shown());
			assertEquals(entry[1], shown().getTag());
			// The label is passed as the message, so a failure names the entry whose arc menu is
			// wrong.
			assertEquals(entry[0], entry[2].equals("V") ? View.VISIBLE : View.GONE, MyActivity.arcMenu.getVisibility());
			assertFalse(MyActivity.slidingMenu.isMenuShowing());
		}
		// The entry of the screen shown only closes the menu.
		Fragment home = shown();
		tapMenu("Home");
		assertSame(home, shown());
		assertFalse(MyActivity.slidingMenu.isMenuShowing());
	}

	@Test
	public void arcMenuItemsOpenTheirScreens() {
		launch();
		// The tags follow the order of the arc menu's children: child i must open tags[i].
		String[] tags = { "REGISTER", "NEWS_EVENT", "HOME", "ABOUT_US", "FAVOURITE" };
		for (int i = 0; i < tags.length; i++) {
			// Each pass starts on the screen the previous item opened, so pending work is settled
			// before the next tap.
			settle();
			ArcMenu.a.a(true);
			tap(ArcMenu.a.getChildAt(i));
			assertEquals(tags[i], MyActivity.currentPage);
			assertEquals(tags[i], shown().getTag());
		}
	}

	@Test
	public void backArrowReturnsToTheScreenBeforeAsItWas() {
		launch();
		tapMenu("Properties");
		PropertyFragment properties = MyActivity.property1stFragment;
		// The project list is filled asynchronously, so the test waits for it before clicking.
		waitUntil(() -> ((android.widget.ListView) properties.getView().findViewById(R.id.listview_1st_southeren)).getCount() > 0);
		android.widget.ListView projects = properties.getView().findViewById(R.id.listview_1st_southeren);
		clickItem(projects, 0);
		assertEquals("PROPERTY_SECOND", MyActivity.currentPage);
		tap(MyActivity.property2ndFragment.getView(), R.id.img_back);
		assertEquals("PROPERTY_1ST", MyActivity.currentPage);
		assertEquals("Properties", MyActivity.currentTitle);
		assertSame(properties, shown());
		assertTrue(properties.isVisible());
		assertEquals(View.VISIBLE, MyActivity.arcMenu.getVisibility());
		// A section switch empties the back stack; from a section's first screen, back shows Home.
		clickItem(projects, 0);
		tapMenu("Favourite");
		// Switching section through the side menu leaves no back-stack entries, even though a
		// second property screen was opened just before.
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		tap(MyActivity.favouriteFragment.getView(), R.id.img_back);
		assertEquals("HOME", MyActivity.currentPage);
		assertEquals("Home", MyActivity.currentTitle);
	}

	@Test
	public void backToHomeRestoresTheTitleAndArcMenuItHad() {
		launch();
		tap(MyActivity.homeFragment.getView(), R.id.img_main_down_inside);
		assertEquals("REGION", MyActivity.currentPage);
		assertEquals(View.GONE, MyActivity.arcMenu.getVisibility());
		tap(MyActivity.regionFragment.getView(), R.id.img_back);
		assertEquals("HOME", MyActivity.currentPage);
		assertEquals("Home", MyActivity.currentTitle);
		assertEquals(View.VISIBLE, MyActivity.arcMenu.getVisibility());
		tapMenu("Region");
		assertEquals("REGION", MyActivity.currentPage);
	}

	void pressBack() {
		// BACK is dispatched as a down and an up event, the way a key press arrives, then the main
		// looper is drained.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void hardwareBackClosesTheMenuThenAsksBeforeExit() {
		launch();
		MyActivity.slidingMenu.openMenu(1);
		pressBack();
		assertFalse(MyActivity.slidingMenu.isMenuShowing());
		// With the menu open, the first BACK only closes the menu and shows no toast.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		pressBack();
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		assertEquals("HOME", MyActivity.currentPage);
		// On another screen BACK goes back.
		tapMenu("Compass");
		pressBack();
		assertEquals("HOME", MyActivity.currentPage);
	}

	@Test
	public void startUpSyncsFillTheTablesAndMarkTheNewsEntry() throws Exception {
		launch();
		Cursor news = MyActivity.database.selectAll("t_news_event");
		news.moveToFirst();
		assertEquals(server.lastUpdatedAt("newsevents"), news.getString(news.getColumnIndex("last_updated_at")));
		// The news table keeps the server's timestamp together with the raw JSON, whose Data array
		// holds six entries.
		assertEquals(6, new JSONObject(news.getString(news.getColumnIndex("informationJason"))).getJSONArray("Data").length());
		Cursor properties = MyActivity.database.selectAll("t_properties");
		properties.moveToFirst();
		assertEquals(server.lastUpdatedAt("properties"), properties.getString(properties.getColumnIndex("last_updated_at")));
		// After the sync, the sixth item of menu 1 is marked as active.
		assertTrue(MyActivity.slidingMenu.getMenuItems(1).get(5).isActivated());
	}

	@Test
	public void startUpSyncsLeaveTheTablesWhenOffline() {
		launch();
		String before = server.lastUpdatedAt("newsevents");
		String propertiesBefore = server.lastUpdatedAt("properties");
		// The server timestamps are changed, so a sync that did run would be caught by the
		// comparison below.
		server.touch("newsevents");
		server.touch("properties");
		idle();
		controller.pause().stop().destroy();
		network(-1);
		startMain(new Intent());
		idle();
		Cursor news = MyActivity.database.selectAll("t_news_event");
		news.moveToFirst();
		// Offline, the news table still holds exactly one row, with its earlier timestamp.
		assertEquals(1, news.getCount());
		assertEquals(before, news.getString(news.getColumnIndex("last_updated_at")));
		Cursor properties = MyActivity.database.selectAll("t_properties");
		properties.moveToFirst();
		assertEquals(propertiesBefore, properties.getString(properties.getColumnIndex("last_updated_at")));
	}

	@Test
	public void startUpSlideSyncStoresNoErrorPageForAMissingImage() throws Exception {
		String slides = data("slides");
		server.replaceData("slides", slides.replace("slide-welcome.png", "gone.jpg"));
		try {
			launch();
			// The row for the missing image exists, but its blob is null: the error response is
			// not stored as image data.
			Cursor image = MyActivity.database.findByStringField("t_Img", "ImageURL", server.baseUrl() + "files/img/gone.jpg");
			image.moveToFirst();
			assertNull(image.getBlob(image.getColumnIndex("ImageData")));
		} finally {
			server.replaceData("slides", slides);
		}
	}

	@Test
	public void pushRegistrationWaitsForTheNetworkThenSendsTheTokenOnceAndStoresIt() throws Exception {
		int before = deviceposts();
		// a first start offline registers nothing, once its background work is done
		network(-1);
		startMain(splash());
		CountDownLatch done = new CountDownLatch(1);
		// The latch runs after the tasks queued earlier on the serial executor, so its count
		// reaching zero means the start-up's background work is done.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		waitUntil(() -> done.getCount() == 0);
		assertEquals(before, deviceposts());
		// Offline, no token is stored; the empty default is returned.
		assertEquals("", activity.getSharedPreferences("gcm", Context.MODE_PRIVATE).getString("registration_id", ""));
		controller.pause().stop().destroy();
		network(ConnectivityManager.TYPE_WIFI);
		launch();
		waitUntil(() -> deviceposts() == before + 1);
		JSONObject cmd = null;
		// The last post that mentions "device" is taken, and its CMD object carries the token and
		// the device id.
		for (String post : server.posts()) {
			if (post.contains("\"device\"")) {
				cmd = new JSONObject(post).getJSONObject("CMD");
			}
		}
		String token = cmd.getString("Device_Token");
		assertTrue(token.length() > 0);
		assertEquals(MyActivity.app.getImei(), cmd.getString("Device_Id"));
		assertEquals(token, activity.getSharedPreferences("gcm", Context.MODE_PRIVATE).getString("registration_id", ""));
		idle();
		controller.pause().stop().destroy();
		startMain(new Intent());
		// The second start is awaited through the marked news entry; the 300 ms sleep gives a late
		// device post time to show up before the count is checked.
		waitUntil(() -> MyActivity.slidingMenu.getMenuItems(1).get(5).isActivated());
		Thread.sleep(300);
		assertEquals(before + 1, deviceposts());
	}

	/**
	 * Counts every post sent so far whose body contains "device" in quotes.
	 */
	int deviceposts() {
		int n = 0;
		for (String post : server.posts()) {
			if (post.contains("\"device\"")) {
				n++;
			}
		}
		return n;
	}
}
