package com.galvitia.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Home: the slideshow from the server's splash set, slide taps, the region banner. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest extends AppTestBase {

	static final String[] SERVER_SLIDES = { "slide-lakeside-award", "slide-welcome", "slide-coral-bay-preview",
			"slide-city-skyline" };
	static final List<String> REGIONS = Arrays.asList("central", "southern", "upcoming");
	static final int[] BUTTONS = { R.drawable.main_centralregion_btn, R.drawable.main_southernregion_btn,
			R.drawable.main_upcomingprojects_btn };

	@Test
	public void slideshowShowsServerSetAndFlipsBySelfAndBySwipe() throws Exception {
		launch();
		HomeFragment home = MyActivity.homeFragment;
		waitShown(() -> slideCount(home) == 4);
		assertEquals(Arrays.asList("NE201", "", "NE204", ""), home.slideIds);
		// by itself: the next server slide comes in, and its dot is the selected one
		int before = home.getCurrentIndex();
		waitShown(() -> home.getCurrentIndex() == (before + 1) % 4);
		int shown = home.getCurrentIndex();
		assertEquals(SERVER_SLIDES[shown], shownSlide(home));
		assertEquals(shown, selectedDot(home, R.id.rl_pointer1, 4));
		// a swipe to the left shows the next slide, one to the right the one before
		View flipper = home.rootView.findViewById(R.id.ViewFlipper01);
		swipe(flipper, 250, 50);
		assertEquals((shown + 1) % 4, home.getCurrentIndex());
		assertEquals(SERVER_SLIDES[(shown + 1) % 4], shownSlide(home));
		assertEquals((shown + 1) % 4, selectedDot(home, R.id.rl_pointer1, 4));
		swipe(flipper, 50, 250);
		swipe(flipper, 50, 250);
		assertEquals((shown + 3) % 4, home.getCurrentIndex());
		assertEquals(SERVER_SLIDES[(shown + 3) % 4], shownSlide(home));
		assertEquals((shown + 3) % 4, selectedDot(home, R.id.rl_pointer1, 4));
	}

	@Test
	public void slideTapOpensItsNewsOrEventOrTheZoom() throws Exception {
		String slides = data("slides");
		try {
			launch();
			HomeFragment home = MyActivity.homeFragment;
			waitShown(() -> slideCount(home) == 4);
			View flipper = home.rootView.findViewById(R.id.ViewFlipper01);
			View zoom = home.rootView.findViewById(R.id.img_zoom);
			// a slide without an item: the zoom view, closed with its close button
			swipeTo(home, 1);
			swipe(flipper, 100, 100);
			waitShown(() -> home.rootView.findViewById(R.id.img_x).getVisibility() == View.VISIBLE);
			assertEquals(View.VISIBLE, zoom.getVisibility());
			assertEquals(View.GONE, home.rootView.findViewById(R.id.rl_pagehome).getVisibility());
			tap(home.rootView, R.id.img_x);
			waitShown(() -> zoom.getVisibility() == View.GONE);
			assertEquals(View.VISIBLE, home.rootView.findViewById(R.id.rl_pagehome).getVisibility());
			// the events button on the same slide: the zoom view, closed with BACK
			swipeTo(home, 1);
			tap(home.rootView, R.id.img_eventsrodshow);
			waitShown(() -> home.rootView.findViewById(R.id.img_x).getVisibility() == View.VISIBLE);
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			waitShown(() -> zoom.getVisibility() == View.GONE);
			assertEquals(null, ShadowToast.getTextOfLatestToast());
			// a slide tied to a news item opens it, by a tap and by the events button
			swipeTo(home, 0);
			swipe(flipper, 100, 100);
			waitShown(() -> "NEWS_DETAIL_HOME".equals(MyActivity.currentPage));
			assertTrue(texts(MyActivity.newsDetailFragment.getView()).contains("Lakeside Residences wins design award"));
			MyActivity.navigateBack();
			idle();
			swipeTo(home, 0);
			tap(home.rootView, R.id.img_eventsrodshow);
			waitShown(() -> "NEWS_DETAIL_HOME".equals(MyActivity.currentPage));
			MyActivity.navigateBack();
			idle();
			// a new slide set: the tap opens the item of the slide shown
			server.replaceData("slides", "[{\"image_resizedImage\":\"{base}files/img/slide-seminar.png\","
					+ "\"News_And_Events\":\"Home buyers seminar:-:NE205\"},"
					+ "{\"image_resizedImage\":\"{base}files/img/slide-open-day.png\",\"News_And_Events\":\"\"}]");
			String seminar = server.baseUrl() + "files/img/slide-seminar.png";
			waitShown(() -> MyActivity.database.findByStringField(MyActivity.database.getSplashTableName(), "ImageURL",
					seminar).getCount() > 0);
			waitShown(() -> slideCount(home) == 2);
			swipeTo(home, 0);
			assertEquals("slide-seminar", shownSlide(home, "slide-seminar", "slide-open-day"));
			swipe(flipper, 100, 100);
			waitShown(() -> "EVENTS_DETAIL_HOME".equals(MyActivity.currentPage));
			assertTrue(texts(MyActivity.eventsDetailFragment.getView()).contains("Home buyers seminar"));
		} finally {
			server.replaceData("slides", slides);
		}
	}

	@Test
	public void regionBannerRotatesAndSwipesAndTapOpensTheMapOnIt() throws Exception {
		launch();
		HomeFragment home = MyActivity.homeFragment;
		// by itself, every 6 s: central, southern, upcoming, with the banner and its dot
		String region = home.regionName;
		for (int i = 0; i < 2; i++) {
			String next = REGIONS.get((REGIONS.indexOf(region) + 1) % 3);
			waitShown(() -> next.equals(home.regionName) && bannerButtonIs(home, BUTTONS[REGIONS.indexOf(next)]));
			assertEquals(REGIONS.indexOf(next), selectedDot(home, R.id.rl_pointer2, 3));
			region = next;
		}
		// a swipe to the left shows the next region, one to the right the one before
		View banner = home.rootView.findViewById(R.id.rl_botimage);
		int shown = REGIONS.indexOf(region);
		swipe(banner, 250, 50);
		waitShown(() -> bannerButtonIs(home, BUTTONS[(shown + 1) % 3]));
		assertEquals(REGIONS.get((shown + 1) % 3), home.regionName);
		assertEquals((shown + 1) % 3, selectedDot(home, R.id.rl_pointer2, 3));
		swipe(banner, 50, 250);
		waitShown(() -> bannerButtonIs(home, BUTTONS[shown]));
		assertEquals(region, home.regionName);
		assertEquals(shown, selectedDot(home, R.id.rl_pointer2, 3));
		// a tap opens the region map on the region shown
		swipe(banner, 100, 100);
		assertEquals("REGION", MyActivity.currentPage);
		waitUntil(() -> RegionFragment.map.getMarkers().size() > 0);
		double[][] cameras = { { 3.1232, 101.52832, 10 }, { 1.4232, 103.62832, 10 }, { 3.1232, 101.62832, 6 } };
		RegionJobsTest.assertCamera(cameras[shown][0], cameras[shown][1], (float) cameras[shown][2]);
		String[][] units = { { "eupe:4", "eupe:5", "eupe:6" }, { "eupe:0", "eupe:1", "eupe:2", "eupe:3" }, { "eupe:7" } };
		assertEquals(Arrays.asList(units[shown]), RegionJobsTest.visible("eupe"));
	}

	@Test
	public void slideSetThatDoesNotDecodeLeavesTheBundledSlides() throws Exception {
		String slides = data("slides");
		try {
			server.replaceData("slides", "[{\"image_resizedImage\":\"{base}files/img/slide-gone.jpg\",\"News_And_Events\":\"\"}]");
			launch();
			// Home shown again reads the downloaded set
			tapMenu("Calculator");
			tapMenu("Home");
			HomeFragment home = MyActivity.homeFragment;
			assertEquals(2, slideCount(home));
			assertTrue(home.slideIds.isEmpty());
		} finally {
			server.replaceData("slides", slides);
		}
	}

	/** Waits with the clock running, so the app's fades and animations end. */
	static void waitShown(Callable<Boolean> condition) {
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return condition.call();
		});
	}

	/** The slide count, read once: the background reload nulls the list for a moment. */
	static int slideCount(HomeFragment home) {
		java.util.Vector<Bitmap> slides = home.slideBitmaps;
		return slides == null ? -1 : slides.size();
	}

	static void swipeTo(HomeFragment home, int index) {
		View flipper = home.rootView.findViewById(R.id.ViewFlipper01);
		// at least one swipe, which also restarts the 5-s wait before the next flip
		for (int i = 0; i == 0 || i < 8 && home.getCurrentIndex() != index; i++) {
			swipe(flipper, 250, 50);
		}
		assertEquals(index, home.getCurrentIndex());
	}

	/** The server image whose colour the slide in view shows. */
	static String shownSlide(HomeFragment home, String... names) throws Exception {
		if (names.length == 0) {
			names = SERVER_SLIDES;
		}
		ViewFlipper flipper = (ViewFlipper) home.rootView.findViewById(R.id.ViewFlipper01);
		Bitmap shown = ((BitmapDrawable) ((ImageView) flipper.getCurrentView()).getDrawable()).getBitmap();
		for (String name : names) {
			try (InputStream in = new URL(server.baseUrl() + "files/img/" + name + ".png").openStream()) {
				Bitmap image = BitmapFactory.decodeStream(in);
				if (image.getPixel(1, 1) == shown.getPixel(1, 1)) {
					return name;
				}
			}
		}
		return null;
	}

	static int selectedDot(HomeFragment home, int row, int count) {
		LinearLayout dots = (LinearLayout) home.rootView.findViewById(row);
		assertEquals(count, dots.getChildCount());
		Bitmap selected = BitmapFactory.decodeResource(home.getResources(), R.drawable.contactus_indicator1);
		int found = -1;
		for (int i = 0; i < count; i++) {
			Bitmap dot = ((BitmapDrawable) ((ImageView) dots.getChildAt(i)).getDrawable()).getBitmap();
			if (dot.sameAs(selected)) {
				assertEquals(-1, found);
				found = i;
			}
		}
		return found;
	}

	static boolean bannerButtonIs(HomeFragment home, int drawable) {
		ImageView button = (ImageView) home.rootView.findViewById(R.id.img_main_down_inside);
		if (!(button.getDrawable() instanceof BitmapDrawable)) {
			return false;
		}
		return ((BitmapDrawable) button.getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeResource(home.getResources(), drawable));
	}
}
