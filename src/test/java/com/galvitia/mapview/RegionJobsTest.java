/*
 * Robolectric tests for the region map, the place detail screen and the compass, each driving the
 * app through AppTestBase helpers (launch, tapMenu, tap, waitUntil, the fake server) and then
 * reading the static fields of MyActivity and RegionFragment. Markers are identified by titles of
 * the form "category:index", and visible() filters them by that prefix. Every helper that reads
 * region() or RegionFragment.map works only after openRegionMap (or tapMenu("Region")) has run,
 * because those fields are only filled then. A test that edits the server data restores it in
 * finally, so the tests after it see the usual data.
 */
package com.galvitia.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

/** The region map, its marker panel, the place detail and the compass. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegionJobsTest extends AppTestBase {

	@Test
	public void regionMapShowsMarkersAndTabsAndFilters() throws Exception {
		// openRegionMap waits for all 18 markers, because the markers are added asynchronously.
		openRegionMap();
		assertEquals(1, MyActivity.database.selectAll("t_region").getCount());
		assertEquals(Arrays.asList("eupe:0", "eupe:1", "eupe:2", "eupe:3", "attraction:0", "attraction:1",
				"attraction:2", "attraction:3", "medical:0", "medical:1", "industrial:0", "industrial:1",
				"educational:0", "educational:1"), visible());
		assertEquals(18, RegionFragment.map.getMarkers().size());
		// the tabs: that region's property markers, the camera on it, the tab highlighted
		click(R.id.img_pro_central);
		assertEquals(Arrays.asList("eupe:4", "eupe:5", "eupe:6"), visible("eupe"));
		assertCamera(3.1232, 101.52832, 10f);
		assertBackground(R.id.img_pro_central, R.drawable.region_central_btnselect);
		assertBackground(R.id.img_pro_southern, R.drawable.region_southern_btn);
		click(R.id.img_pro_upcoming);
		assertEquals(Arrays.asList("eupe:7"), visible("eupe"));
		assertCamera(3.1232, 101.62832, 6f);
		assertBackground(R.id.img_pro_upcoming, R.drawable.region_upcomingproject_btnselect);
		click(R.id.img_pro_southern);
		assertEquals(Arrays.asList("eupe:0", "eupe:1", "eupe:2", "eupe:3"), visible("eupe"));
		assertCamera(1.4232, 103.62832, 10f);
		assertBackground(R.id.img_pro_southern, R.drawable.region_southern_btnselect);
		// After the southern tab, 14 markers are visible; taking away its four property markers
		// leaves the ten non-property markers.
		assertEquals(10, visible().size() - 4);
		// each filter hides its category and shows it again, leaving the others alone
		int[] buttons = { R.id.img_uemproperties, R.id.img_attraction, R.id.img_medical, R.id.img_industrial,
				R.id.img_educational };
		String[] categories = { "eupe", "attraction", "medical", "industrial", "educational" };
		String[] icons = { "properties", "attraction", "medical", "industrial", "educational" };
		// The three arrays are parallel: index i pairs a filter button with its marker prefix and
		// with the stem of its drawable names.
		for (int i = 0; i < 5; i++) {
			List<String> shown = visible(categories[i]);
			// The count of the other categories is taken before the click, so the next check
			// proves that hiding one category leaves the rest alone.
			int others = visible().size() - shown.size();
			click(buttons[i]);
			assertEquals(new ArrayList<String>(), visible(categories[i]));
			assertEquals(others, visible().size());
			// The drawable is looked up by name, so each icon stem must match a real resource
			// name; otherwise drawable() returns 0 and the check fails.
			assertBackground(buttons[i], drawable("region_bottomnavi_" + icons[i] + "_btnselect"));
			click(buttons[i]);
			// containsAll, not equality: showing the category again must bring back at least the
			// markers it had before.
			assertTrue(visible(categories[i]).containsAll(shown));
			assertBackground(buttons[i], drawable("region_bottomnavi_" + icons[i] + "_btn"));
		}
		// back on the screen while offline: no marker twice
		network(-1);
		// Pausing and resuming runs the fragment's resume path again; a count still at 18 shows
		// that markers are not added a second time.
		controller.pause().resume();
		idle();
		assertEquals(18, RegionFragment.map.getMarkers().size());
	}

	@Test
	public void regionMapTakesOtherAreasPlacesWithoutCoordinatesAndLogosThatDoNotDecode() throws Exception {
		String properties = data("properties"), places = data("region");
		try {
			server.replaceData("properties", properties.replace("Iskandar Puteri:-:Southern", "Iskandar Puteri:-:Northern"));
			// Blanking one latitude removes one place's marker, so the map settles at 17 markers,
			// not 18; renaming the logo to .jpg points it at a file the server lacks.
			server.replaceData("region", places.replace("\"Latitude\":\"1.4275\"", "\"Latitude\":\"\"")
					.replace("place-marina.png", "place-marina.jpg"));
			launch();
			tapMenu("Region");
			waitUntil(() -> RegionFragment.map != null && RegionFragment.map.getMarkers().size() == 17);
			assertEquals(Arrays.asList("eupe:2", "eupe:3"), visible("eupe"));
			assertEquals(Arrays.asList("attraction:0", "attraction:1", "attraction:2"), visible("attraction"));
			// a logo the server does not have: none shown, downloaded or stored
			ImageView logo = (ImageView) region().rootView.findViewById(R.id.img_logo);
			// The marker is tapped twice: the second pass shows that the first failed download
			// left nothing behind to display.
			for (int i = 0; i < 2; i++) {
				assertTrue(RegionFragment.map.tapMarker("attraction:0"));
				settle();
				// Both outcomes are accepted as no logo: no drawable at all, or a BitmapDrawable
				// that holds no bitmap.
				assertTrue(logo.getDrawable() == null || ((BitmapDrawable) logo.getDrawable()).getBitmap() == null);
				click(R.id.img_close);
			}
			openPlace("attraction:0");
			assertEquals("Puteri Harbour Marina", text(MyActivity.regionDetailFragment.rootView, R.id.txt_tittle));
		} finally {
			server.replaceData("properties", properties);
			server.replaceData("region", places);
		}
	}

	@Test
	public void markerTapShowsItsOwnPanelAndNextOpensItsDetail() throws Exception {
		openRegionMap();
		View panel = region().rootView.findViewById(R.id.rl_region_description);
		// a property: project, name, status, description and logo; the close button hides it
		assertTrue(RegionFragment.map.tapMarker("eupe:0"));
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(Arrays.asList("Lakeside Residences", "Lakeside Tower A", "Status: ", "Available",
				"Thirty storeys facing the lake, with three-bedroom units.", "More details ›"), texts(panel));
		// The logo loads asynchronously, so the test waits for it instead of checking at once.
		waitUntil(() -> ((ImageView) panel.findViewById(R.id.img_logo)).getDrawable() != null);
		click(R.id.img_close);
		assertEquals(View.GONE, panel.getVisibility());
		// The grey overlay is hidden together with the panel.
		assertEquals(View.GONE, region().rootView.findViewById(R.id.img_grey).getVisibility());
		// each kind of place shows its own texts and logo, without a status
		String[][] places = { { "attraction:2", "Attraction", "Heritage Market", "Crafts and food in a restored market hall." },
				{ "medical:1", "Medical", "Bangsar Medical Centre", "Clinics, a pharmacy and a day surgery." },
				{ "industrial:0", "Industrial", "Senai Industrial Park", "Factories and warehouses near the airport." },
				{ "educational:1", "Educational", "Kuala Lumpur Science College",
						"Diplomas and degrees in science and engineering." } };
		// Each row holds a marker title followed by the panel texts expected for it; there is no
		// "Status: " entry, because places carry none.
		for (String[] place : places) {
			assertTrue(RegionFragment.map.tapMarker(place[0]));
			assertEquals(Arrays.asList(place[1], place[2], place[3], "More details ›"), texts(panel));
			waitUntil(() -> ((ImageView) panel.findViewById(R.id.img_logo)).getDrawable() != null);
			click(R.id.img_close);
		}
		// "next" on a place opens its detail
		RegionFragment.map.tapMarker("medical:1");
		click(R.id.rl_nextpage);
		assertEquals("REGION_DETAIL", MyActivity.currentPage);
		assertEquals("Bangsar Medical Centre", text(MyActivity.regionDetailFragment.rootView, R.id.txt_tittle));
		// navigateBack then idle, so that the fragment transaction finishes before the next marker
		// tap.
		MyActivity.navigateBack();
		idle();
		// "next" on a property opens its unit's detail, of the property's type
		RegionFragment.map.tapMarker("eupe:0");
		click(R.id.rl_nextpage);
		assertEquals("PROPERTY_THIRD_REGION", MyActivity.currentPage);
		// The property detail is opened through its arguments: the type and unit id come from the
		// tapped property.
		assertEquals("Condominium", MyActivity.property3rdFragment.getArguments().getString("type"));
		assertEquals("301", MyActivity.property3rdFragment.getArguments().getString("id"));
		assertEquals("Condominium", text(MyActivity.property3rdFragment.getView(), R.id.txt_overview_type));
	}

	@Test
	public void placeDetailCallsMailsOpensWebsiteAndRoutes() throws Exception {
		openRegionMap();
		openPlace("attraction:1");
		View detail = MyActivity.regionDetailFragment.rootView;
		assertTrue(texts(detail).containsAll(Arrays.asList("Adventure Waterpark", "Jalan Legenda, Iskandar Puteri, Johor",
				"+607 597 8888", "hello@waterpark.example", "http://waterpark.example", "+607 597 8889",
				"10:00 am - 6:00 pm", "Slides, pools and a lazy river for the family.")));
		waitUntil(() -> ((ImageView) detail.findViewById(R.id.img_logo)).getDrawable() != null);
		// The text and its icon must act the same; the confirmation dialog shows the number, and
		// its positive button starts ACTION_DIAL with the number as a tel: URI.
		for (int id : new int[] { R.id.txt_contact, R.id.image_contact }) {
			tap(detail, id);
			AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("+607 597 8888", shadowOf(confirm).getMessage().toString());
			tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
			Intent dial = nextStarted();
			assertEquals(Intent.ACTION_DIAL, dial.getAction());
			assertEquals("tel:+607 597 8888", dial.getDataString());
		}
		for (int id : new int[] { R.id.txt_email, R.id.image_email }) {
			tap(detail, id);
			// The mail intent arrives wrapped in a chooser, so the real ACTION_SEND intent is read
			// from EXTRA_INTENT.
			Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, mail.getAction());
			assertEquals("message/rfc822", mail.getType());
			assertEquals(Arrays.asList("hello@waterpark.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
		}
		for (int id : new int[] { R.id.txt_weblink, R.id.image_weblink }) {
			tap(detail, id);
			Intent web = nextStarted();
			assertEquals(Intent.ACTION_VIEW, web.getAction());
			assertEquals("http://waterpark.example", web.getDataString());
		}
		// Index 0 is the first item of the route dialog (Waze) and index 1 the second (Google
		// Maps); both use the place's coordinates.
		String[] routes = { "https://waze.com/ul?ll=1.4275,103.6310&navigate=yes",
				"http://maps.google.com/maps?saddr=&daddr=1.4275,103.6310" };
		for (int item = 0; item < 2; item++) {
			assertEquals(View.VISIBLE, detail.findViewById(R.id.img_location).getVisibility());
			tap(detail, R.id.img_location);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
			Intent route = nextStarted();
			assertEquals(Intent.ACTION_VIEW, route.getAction());
			assertEquals(routes[item], route.getDataString());
		}
		// a place without contact, mail or website: tapping them does nothing
		MyActivity.navigateBack();
		idle();
		openPlace("attraction:3");
		View bare = MyActivity.regionDetailFragment.rootView;
		assertEquals("Tanjung Piai Boardwalk", text(bare, R.id.txt_tittle));
		// The latest dialog is kept before the taps, so assertSame shows that none of them opened
		// a new dialog, and assertNull shows that none started an activity.
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		for (int id : new int[] { R.id.txt_contact, R.id.image_contact, R.id.txt_email, R.id.image_email,
				R.id.txt_weblink, R.id.image_weblink }) {
			tap(bare, id);
		}
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
		assertNull(nextStarted());
	}

	@Test
	public void compassDialTurnsWithOrientationAndButtonsSwapDials() throws Exception {
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// The orientation sensor is added before launch so the compass fragment finds it when it
		// registers.
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sensors).addSensor(orientation);
		launch();
		tapMenu("Compass");
		assertEquals("COMPASS", MyActivity.currentPage);
		CompassFragment compass = MyActivity.compassFragment;
		assertTrue(shadowOf(sensors).hasListener(compass, orientation));
		assertTrue(dialIs(compass, R.drawable.compass_qiblat_compass));
		// the dial turns against the heading, from where it stopped
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] { 90f, 0f, 0f }).build());
		// A heading of 90 degrees turns the dial to -90, and 45 turns it to -45: the dial angle is
		// the negative of the heading.
		assertEquals(-90f, dialAngle(compass), 0.01f);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] { 45f, 0f, 0f }).build());
		assertEquals(-45f, dialAngle(compass), 0.01f);
		// the buttons swap the dial and their own states
		tap(compass.rootView, R.id.img_fengshui);
		assertTrue(dialIs(compass, R.drawable.compass_fengshui_compass));
		assertBackground(compass.rootView, R.id.img_fengshui, R.drawable.compass_fengshui_btnselect);
		assertBackground(compass.rootView, R.id.img_qiblat, R.drawable.compass_qiblat_btn);
		tap(compass.rootView, R.id.img_qiblat);
		assertTrue(dialIs(compass, R.drawable.compass_qiblat_compass));
		assertBackground(compass.rootView, R.id.img_fengshui, R.drawable.compass_fengshui_btn);
		assertBackground(compass.rootView, R.id.img_qiblat, R.drawable.compass_qiblat_btnselect);
		// no listening while paused or after the screen is left
		controller.pause();
		// hasListener without a sensor checks that the fragment listens to no sensor at all.
		assertFalse(shadowOf(sensors).hasListener(compass));
		controller.resume();
		assertTrue(shadowOf(sensors).hasListener(compass, orientation));
		tapMenu("Home");
		assertFalse(shadowOf(sensors).hasListener(compass));
	}

	/** The end angle of the dial's last turn, in degrees. */
	static float dialAngle(CompassFragment compass) {
		// Reads the end angle of the dial's current animation by sampling it offline.
		Animation turn = compass.compassImage.getAnimation();
		assertNotNull(turn);
		// Initializing with fixed sizes and a start time of 0 makes the sample independent of
		// layout and clock; sampling at duration + 1 gives the end of the turn.
		turn.initialize(100, 100, 100, 100);
		turn.setStartTime(0);
		Transformation end = new Transformation();
		turn.getTransformation(turn.getDuration() + 1, end);
		float[] m = new float[9];
		end.getMatrix().getValues(m);
		// For a rotation by θ, MSCALE_X holds cos θ and MSKEW_Y holds sin θ, so atan2 returns θ
		// (for -90: atan2(-1, 0) = -90); the pivot translation does not touch these entries, and
		// the result lies in (-180, 180].
		return (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
	}

	/**
	 * Compares the displayed dial with a resource by scaling the resource to the dial's size
	 * without filtering and comparing pixels; the class's native graphics mode gives both bitmaps
	 * real pixels.
	 */
	static boolean dialIs(CompassFragment compass, int drawable) {
		Bitmap dial = ((BitmapDrawable) compass.compassImage.getDrawable()).getBitmap();
		Bitmap image = BitmapFactory.decodeResource(compass.getResources(), drawable);
		return dial.sameAs(Bitmap.createScaledBitmap(image, dial.getWidth(), dial.getHeight(), false));
	}

	void openRegionMap() {
		launch();
		tapMenu("Region");
		assertEquals("REGION", MyActivity.currentPage);
		waitUntil(() -> RegionFragment.map != null && RegionFragment.map.getMarkers().size() == 18);
	}

	/**
	 * title is a marker title such as "attraction:1", not a place name; the tap has to show the
	 * panel before "next" can be clicked.
	 */
	void openPlace(String title) {
		assertTrue(RegionFragment.map.tapMarker(title));
		click(R.id.rl_nextpage);
		assertEquals("REGION_DETAIL", MyActivity.currentPage);
	}

	static RegionFragment region() {
		return MyActivity.regionFragment;
	}

	static void click(int id) {
		tap(region().rootView, id);
	}

	static int drawable(String name) {
		// getIdentifier returns 0 for an unknown name, which turns a misspelt drawable into a
		// failed background check.
		return region().getResources().getIdentifier(name, "drawable", "com.galvitia.mapview");
	}

	static void assertCamera(double latitude, double longitude, float zoom) {
		// Coordinates must match within 1e-6 degrees and the zoom within 0.01.
		assertEquals(latitude, RegionFragment.map.getCameraTarget().latitude, 1e-6);
		assertEquals(longitude, RegionFragment.map.getCameraTarget().longitude, 1e-6);
		assertEquals(zoom, RegionFragment.map.getCameraZoom(), 0.01f);
	}

	static void assertBackground(int id, int drawable) {
		assertBackground(region().rootView, id, drawable);
	}

	static void assertBackground(View root, int id, int drawable) {
		// Compares the resource the background was created from, not its pixels, so two drawables
		// that look the same still tell apart.
		assertEquals(drawable, shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId());
	}

	/** Titles of the visible markers, of one category or of all. */
	static List<String> visible(String... category) {
		List<String> out = new ArrayList<String>();
		for (Marker m : RegionFragment.map.getMarkers()) {
			// The ":" after the prefix makes "eupe" match "eupe:3" but not a title that only
			// begins with the same letters.
			if (m.isVisible() && (category.length == 0 || m.getTitle().startsWith(category[0] + ":"))) {
				out.add(m.getTitle());
			}
		}
		return out;
	}
}
