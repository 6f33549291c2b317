/*
 * UI tests for the About us screen (company text, awards, contacts, enquiry form) and the Register
 * interest form, driven by real taps and raw touch events on the launched activity. Each test
 * calls launch(), opens its screen through the side menu, then checks views, started intents,
 * dialogs, toasts and the JSON posts the test server records. Posts are read by index, so every
 * send first notes how many posts already exist. Some tests change the server's data or base
 * address, and one restores the data in finally.
 */
package com.galvitia.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wheelview.WheelView;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** About us (awards, contacts, enquiry) and register interest. */
public class AboutRegisterJobsTest extends AppTestBase {

	/**
	 * Returns the visibility constant of the view with that id, to compare against VISIBLE,
	 * INVISIBLE or GONE.
	 */
	private static int shown(View root, int id) {
		return root.findViewById(id).getVisibility();
	}

	/**
	 * Two down/up pairs 150 ms apart at one point fall within the platform's double-tap timeout,
	 * so a gesture detector on the view sees a double tap rather than two single taps.
	 */
	private static void doubleTap(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 300, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 300, 300, 0));
		idle();
	}

	/** A tap where the label's text is drawn, given to the window, so that whatever lies on top there takes it. */
	private void tapOnScreen(TextView label) {
		int[] at = new int[2];
		label.getLocationInWindow(at);
		float x = at[0] + label.getTotalPaddingLeft() + label.getLayout().getLineWidth(0) / 2;
		float y = at[1] + label.getHeight() / 2f;
		// Sending the events to the decor view lets hit testing choose the topmost view at that
		// point, unlike dispatching to the label directly.
		View window = activity.getWindow().getDecorView();
		idle();
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** Drags the wheel up by this many rows, as a finger does. */
	private static void dragWheel(View root, int rows) {
		WheelView wheel = (WheelView) root.findViewById(R.id.slot_1);
		// Each row is taken as 36 dp in pixels; at density 1.5 a row is 54 px, so dragging 2 rows
		// moves the finger from y 400 to 291.
		float row = 36 * wheel.getResources().getDisplayMetrics().density;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
		// The extra pixel carries the drag just past the whole number of rows, and the up event at
		// the same point ends it without more travel.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 400 - rows * row - 1, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 400 - rows * row - 1, 0));
	}

	/**
	 * The wheel's current index, used to look up the label the fragment's salutations array holds
	 * for it.
	 */
	private static int wheelItem(View root) {
		return ((WheelView) root.findViewById(R.id.slot_1)).getCurrentItem();
	}

	/**
	 * The latest alert dialog, used where a test must click one of its list items.
	 */
	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The resource a button's background was created from, which tells the selected drawable from
	 * the plain one.
	 */
	private static int background(View root, int id) {
		return shadowOf(((ImageView) root.findViewById(id)).getBackground()).getCreatedFromResId();
	}

	/** Waits for the stand-in server to keep one more post and returns its CMD. */
	private static JSONObject nextPost(int before) throws Exception {
		// Waits until the list has grown past the count taken before the send, then parses the
		// post at that index and returns its "CMD" object.
		waitUntil(() -> server.posts().size() > before);
		return new JSONObject(server.posts().get(before)).getJSONObject("CMD");
	}

	private static void toastSays(String message) {
		// Polls because the toast appears only after the send finishes in the background.
		waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Waits for both the description text and at least one contact, so later taps do not hit a
	 * half-loaded screen.
	 */
	private View openAbout() {
		tapMenu("Aboutus");
		assertEquals("ABOUT_US", MyActivity.currentPage);
		View root = MyActivity.aboutUsFragment.rootView;
		waitUntil(() -> text(root, R.id.txt_aboutus_description).length() > 0
				&& MyActivity.aboutUsFragment.getContactCount() > 0);
		return root;
	}

	/**
	 * Unlike openAbout this does not wait, since the register form's checks in these tests need no
	 * loaded content.
	 */
	private View openRegister() {
		tapMenu("Register Interest");
		assertEquals("REGISTER", MyActivity.currentPage);
		return MyActivity.registerFragment.rootView;
	}

	/**
	 * Filling every field again overwrites earlier input, so tests call this repeatedly with
	 * different emails.
	 */
	private static void fillEnquiry(View root, String email) {
		type(root, R.id.ed_firstname, "Mei Ling");
		type(root, R.id.ed_lastname, "Tan");
		type(root, R.id.ed_contact, "0123456789");
		type(root, R.id.ed_email, email);
		type(root, R.id.ed_message, "Please call me about Coral Bay.");
	}

	private static void fillRegister(View root, String email) {
		type(root, R.id.ed_firstname, "Ahmad");
		type(root, R.id.ed_lasttname, "Ismail");
		type(root, R.id.ed_mobile, "0198765432");
		type(root, R.id.ed_email, email);
	}

	/**
	 * tabs[i] pairs with panels[i]; each tap must leave only its own panel VISIBLE and the other
	 * three GONE, and the About tab comes last so the screen ends on it.
	 */
	@Test
	public void aboutUsShowsTheCompanyTextSwitchesTabsAndItsBarButtonsWork() {
		launch();
		View root = openAbout();
		assertTrue(text(root, R.id.txt_aboutus_description).startsWith("Acme Homes has built homes"));
		assertEquals(View.VISIBLE, shown(root, R.id.rl_aboutus_aboutus));
		int[] tabs = { R.id.img_awards, R.id.img_contactus, R.id.img_enquiry, R.id.img_aboutus };
		int[] panels = { R.id.rl_aboutus_awards, R.id.rl_aboutus_contactus, R.id.rl_aboutus_enquiry,
				R.id.rl_aboutus_aboutus };
		for (int tab : tabs) {
			tap(root, tab);
			for (int i = 0; i < panels.length; i++) {
				assertEquals(tabs[i] == tab ? View.VISIBLE : View.GONE, shown(root, panels[i]));
			}
		}

		// The menu button opens the sliding menu without changing the page; back returns HOME with
		// the menu closed.
		tap(root, R.id.img_menu);
		assertTrue(MyActivity.slidingMenu.isMenuShowing());
		assertEquals("ABOUT_US", MyActivity.currentPage);
		MyActivity.slidingMenu.closeMenu();
		tap(root, R.id.img_back);
		assertEquals("HOME", MyActivity.currentPage);
		assertFalse(MyActivity.slidingMenu.isMenuShowing());
	}

	/**
	 * The left bar label names the year before the current one and the right the year after; on
	 * entry the newest year shows, so the right label is hidden.
	 */
	@Test
	public void awardsStepThroughYearsAndAwardsAndZoomTheImage() {
		launch();
		View root = openAbout();
		tap(root, R.id.img_awards);
		assertEquals(List.of("1 of 2", "Best Township Development", "2013"), List.of(text(root,
				R.id.txt_awards_datetime), text(root, R.id.txt_awards_tittle), text(root, R.id.txt_awards_botbar_left)));
		assertEquals(View.INVISIBLE, shown(root, R.id.txt_awards_botbar_right));

		// The right arrow steps to the last award of the year and then hides itself.
		tap(root, R.id.img_awards_rightarrow);
		assertEquals("2 of 2", text(root, R.id.txt_awards_datetime));
		assertEquals("Green Building Gold", text(root, R.id.txt_awards_tittle));
		assertEquals(View.INVISIBLE, shown(root, R.id.img_awards_rightarrow));
		tap(root, R.id.img_awards_leftarrow);
		assertEquals("Best Township Development", text(root, R.id.txt_awards_tittle));
		// A swipe from x 600 to 200 moves forward and 200 to 600 moves back.
		View swipeArea = root.findViewById(R.id.rl_swipelayout);
		swipe(swipeArea, 600, 200);
		assertEquals("Green Building Gold", text(root, R.id.txt_awards_tittle));
		swipe(swipeArea, 200, 600);
		assertEquals("1 of 2", text(root, R.id.txt_awards_datetime));

		// a finger on the earlier year reaches it, not the arc menu's "+" beside it
		tapOnScreen((TextView) root.findViewById(R.id.txt_awards_botbar_left));
		assertEquals(View.GONE, com.arcmenu.ArcMenu.a.getChildAt(0).getVisibility());
		// Tapping the year 2013 shows its first award, with 2012 and 2014 as neighbours.
		assertEquals(List.of("1 of 2", "Developer of the Year", "2012", "2014"), List.of(text(root,
				R.id.txt_awards_datetime), text(root, R.id.txt_awards_tittle), text(root, R.id.txt_awards_botbar_left),
				text(root, R.id.txt_awards_botbar_right)));
		// At the earliest year the left label hides, and the right label returns to the year
		// after.
		tap(root, R.id.txt_awards_botbar_left);
		assertEquals("Top Ten Developers", text(root, R.id.txt_awards_tittle));
		assertEquals(View.INVISIBLE, shown(root, R.id.txt_awards_botbar_left));
		tap(root, R.id.txt_awards_botbar_right);
		assertEquals("Developer of the Year", text(root, R.id.txt_awards_tittle));

		AboutUsFragment about = MyActivity.aboutUsFragment;
		// The double tap only zooms once an image is loaded, so the test waits for the bitmap
		// first.
		waitUntil(() -> about.currentBitmap != null);
		doubleTap(swipeArea);
		// A simulated second of main-looper time lets the zoom transition finish before its views
		// are checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, shown(root, R.id.img_zoom));
		assertNotNull(((ImageView) root.findViewById(R.id.img_zoom)).getDrawable());
		// Zooming hides the page and shows the image with a close button; img_x reverses all
		// three.
		assertEquals(View.GONE, shown(root, R.id.rl_pagehome));
		tap(root, R.id.img_x);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, shown(root, R.id.rl_pagehome));
		assertEquals(View.GONE, shown(root, R.id.img_zoom));
		assertEquals(View.GONE, shown(root, R.id.img_x));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aboutUsAndAwardsWhoseImagesTheServerLacksStillShowAndStep() throws Exception {
		// withMissingImages returns the original data, put back in finally so later tests see the
		// full set.
		String data = withMissingImages("aboutus");
		try {
			launch();
			View root = openAbout();
			tap(root, R.id.img_awards);
			// settle() between taps gives each failed image load time to finish before the next
			// step.
			settle();
			tap(root, R.id.txt_awards_botbar_left);
			settle();
			tap(root, R.id.txt_awards_botbar_right);
			assertEquals("Best Township Development", text(root, R.id.txt_awards_tittle));
			// Titles still change while the current bitmap stays null.
			assertNull(MyActivity.aboutUsFragment.currentBitmap);
		} finally {
			server.replaceData("aboutus", data);
		}
	}

	@Test
	public void contactCardsFlipAndTheirNumbersMailsLinksAndRouteStartIntents() {
		launch();
		View root = openAbout();
		tap(root, R.id.img_contactus);
		assertEquals("Head Office", text(root, R.id.txt_contactus_tittle1));
		tap(root, R.id.txt_awards_tel1);
		// The dialog's message is the number, and YES starts ACTION_DIAL with a tel: URI built
		// from it.
		assertEquals("+603 2100 1000", press(DialogInterface.BUTTON_POSITIVE));
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+603 2100 1000", dial.getData().toString());

		// Swiping the flipper left shows the second contact card, whose own fields answer the
		// later taps.
		swipe(root.findViewById(R.id.ViewFlipper01), 600, 200);
		assertEquals(1, ((ViewFlipper) root.findViewById(R.id.ViewFlipper01)).getDisplayedChild());
		assertEquals("Southern Sales Gallery", text(root, R.id.txt_contactus_tittle2));
		tap(root, R.id.txt_awards_tollfree2);
		// Cancelling the toll-free dialog must start nothing.
		assertEquals("1800 88 2264", press(DialogInterface.BUTTON_NEGATIVE));
		assertNull(nextStarted());
		tap(root, R.id.txt_awards_tel2);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("tel:+607 509 2000", nextStarted().getData().toString());

		tap(root, R.id.txt_awards_email2);
		// The mail intent arrives wrapped in a chooser, so the address is read from the inner
		// intent.
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("south@acmehomes.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		tap(root, R.id.txt_awards_website2);
		assertEquals("http://acmehomes.example/south", nextStarted().getDataString());
		tap(root, R.id.img_contactus_facebook);
		assertEquals("http://facebook.example/acmehomes", nextStarted().getDataString());
		tap(root, R.id.img_contactus_instagram);
		assertEquals("http://instagram.example/acmehomes", nextStarted().getDataString());

		// Items 0 and 1 of the route dialog give the Waze and Google Maps URLs to the second
		// card's coordinates.
		tap(root, R.id.img_getdirection2);
		shadowOf(dialog()).clickOnItem(0);
		assertEquals("https://waze.com/ul?ll=1.4251,103.6368&navigate=yes", nextStarted().getDataString());
		tap(root, R.id.img_getdirection2);
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("http://maps.google.com/maps?saddr=&daddr=1.4251,103.6368", nextStarted().getDataString());
	}

	@Test
	public void enquiryWithTheWheelsSalutationReachesTheServerAndIsRemembered() throws Exception {
		launch();
		View root = openAbout();
		tap(root, R.id.img_enquiry);
		tap(root, R.id.img_salutation);
		assertEquals(View.VISIBLE, shown(root, R.id.rl_wheelview));
		// Pressing done without dragging copies the wheel's current label into the salutation
		// field and hides the wheel.
		String onWheel = MyActivity.aboutUsFragment.salutations[wheelItem(root)];
		tap(root, R.id.txt_done);
		assertEquals(onWheel, text(root, R.id.ed_salution));
		assertEquals(View.GONE, shown(root, R.id.rl_wheelview));

		fillEnquiry(root, "meiling@mail.example");
		// Ticks the consent box, the last rule checked before sending.
		tap(root, R.id.cb_enquiry);
		int before = server.posts().size();
		tap(root, R.id.img_enquiry_send);
		// The posted CMD carries module "enquiry" and the six form values, the salutation taken
		// from the wheel.
		JSONObject cmd = nextPost(before);
		assertEquals("enquiry", cmd.getString("__module"));
		assertEquals(List.of(onWheel, "Mei Ling", "Tan", "0123456789", "meiling@mail.example",
				"Please call me about Coral Bay."), List.of(cmd.getString("Salutation"), cmd.getString("First_Name"),
				cmd.getString("Last_Name"), cmd.getString("Contact"), cmd.getString("Email"), cmd.getString("Message")));
		toastSays("Your feedback have been send!\nThank you!");
		// Only the message is cleared after a send; reopening the screen later shows the other
		// fields kept.
		assertEquals("", text(root, R.id.ed_message));

		tapMenu("Home");
		View again = openAbout();
		assertEquals(List.of(onWheel, "Mei Ling", "Tan", "0123456789", "meiling@mail.example"),
				List.of(text(again, R.id.ed_salution), text(again, R.id.ed_firstname), text(again, R.id.ed_lastname),
						text(again, R.id.ed_contact), text(again, R.id.ed_email)));
	}

	@Test
	public void enquiryChecksEachRuleShowsTheTermsAndReportsARefusedSend() {
		launch();
		View root = openAbout();
		tap(root, R.id.img_enquiry);
		tap(root, R.id.img_salutation);
		// Dragging two rows picks a different salutation than the wheel's initial one.
		dragWheel(root, 2);
		String picked = MyActivity.aboutUsFragment.salutations[wheelItem(root)];
		tap(root, R.id.txt_done);
		assertEquals(picked, text(root, R.id.ed_salution));

		fillEnquiry(root, "meiling@mail.example");
		// The rules are checked in a fixed order: any empty field, then the email format, then
		// consent; each case fixes only the earlier failures.
		type(root, R.id.ed_message, "");
		tap(root, R.id.img_enquiry_send);
		assertEquals("Please fill in all the fields.", ShadowToast.getTextOfLatestToast());
		fillEnquiry(root, "meiling-at-mail.example");
		tap(root, R.id.img_enquiry_send);
		assertEquals("Please enter a valid Email!", ShadowToast.getTextOfLatestToast());
		fillEnquiry(root, "meiling@mail.example");
		tap(root, R.id.img_enquiry_send);
		assertEquals("Please consent to our PDPA terms.", ShadowToast.getTextOfLatestToast());

		// The terms link hides the whole form behind a web view until close is tapped.
		tap(root, R.id.text_pdpa);
		assertEquals(View.VISIBLE, shown(root, R.id.rl_webview));
		assertEquals(View.GONE, shown(root, R.id.rl_wholescreen));
		tap(root, R.id.txt_close);
		assertEquals(View.GONE, shown(root, R.id.rl_webview));
		assertEquals(View.VISIBLE, shown(root, R.id.rl_wholescreen));

		tap(root, R.id.cb_enquiry);
		// An address with no dot after the @ gets past the form's checks, yet the send ends in the
		// failure toast and no post is recorded.
		fillEnquiry(root, "mei.ling@mail");
		int before = server.posts().size();
		tap(root, R.id.img_enquiry_send);
		toastSays("Error!\nSend failed!");
		assertEquals(before, server.posts().size());

		// With the server base pointed elsewhere the request cannot succeed; the toast count is
		// watched because the text matches the previous toast.
		Globarvar.setServerBase("http://127.0.0.1:9/");
		int toasts = ShadowToast.shownToastCount();
		tap(root, R.id.img_enquiry_send);
		waitUntil(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("Error!\nSend failed!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerOpensEmptyFromMenuAndArcAndPresetFromAPropertyDetail() {
		launch();
		View root = openRegister();
		for (int id : new int[] { R.id.ed_salution, R.id.ed_firstname, R.id.ed_lasttname, R.id.ed_mobile,
				R.id.ed_email, R.id.ed_projectname, R.id.ed_propertyname }) {
			// Opened from the side menu, every field starts empty.
			assertEquals("", text(root, id));
		}
		RegisterInterestFragment fromMenu = MyActivity.registerFragment;
		// The arc menu opens a new register fragment, also with no project preset.
		tap(MyActivity.arcMenu.getChildAt(1));
		tap(com.arcmenu.ArcMenu.a.getChildAt(0));
		assertEquals("REGISTER", MyActivity.currentPage);
		assertNotSame(fromMenu, MyActivity.registerFragment);
		assertEquals("", text(MyActivity.registerFragment.rootView, R.id.ed_projectname));

		tapMenu("Properties");
		// Properties, a project, then its first unit lead to a detail screen whose register button
		// presets project and property names.
		ListView southern = (ListView) MyActivity.property1stFragment.rootView.findViewById(R.id.listview_1st_southeren);
		waitUntil(() -> southern.getAdapter() != null && southern.getAdapter().getCount() > 0);
		clickItem(southern, 0);
		ListView units = (ListView) MyActivity.property2ndFragment.rootView.findViewById(R.id.listview_sec);
		waitUntil(() -> units.getAdapter() != null && units.getAdapter().getCount() > 0);
		clickItem(units, 0);
		View detail = MyActivity.property3rdFragment.rootView;
		waitUntil(() -> detail.findViewById(R.id.img_overview_register).getVisibility() == View.VISIBLE);
		tap(detail, R.id.img_overview_register);
		assertEquals("PROPERTY_REGISTER", MyActivity.currentPage);
		View preset = MyActivity.registerFragment.rootView;
		assertEquals("Lakeside Residences", text(preset, R.id.ed_projectname));
		assertEquals("Lakeside Tower A", text(preset, R.id.ed_propertyname));
		tap(preset, R.id.img_projectname);
		// With the project preset, its wheel does not open.
		assertEquals(View.GONE, shown(preset, R.id.rl_wheelview));
	}

	@Test
	public void registerWheelsFillProjectPropertyAndSalutationWithTheirAlerts() {
		launch();
		View root = openRegister();
		tap(root, R.id.img_propertyname);
		// The property wheel refuses to open until a project is chosen, answering with an alert
		// instead.
		assertEquals("Please select project name first before selecting property name.", press(DialogInterface.BUTTON_POSITIVE));

		tap(root, R.id.img_projectname);
		assertEquals(View.VISIBLE, shown(root, R.id.rl_wheelview));
		// Two rows down gives the third project; one row on the property wheel gives its second
		// property.
		dragWheel(root, 2);
		tap(root, R.id.txt_done);
		assertEquals("Bukit Serene", text(root, R.id.ed_projectname));
		tap(root, R.id.img_propertyname);
		dragWheel(root, 1);
		tap(root, R.id.txt_done);
		assertEquals("Serene Terrace", text(root, R.id.ed_propertyname));
		tap(root, R.id.img_salutation);
		// Done without dragging takes the first salutation.
		tap(root, R.id.txt_done);
		assertEquals("Tan Sri", text(root, R.id.ed_salution));
		assertEquals(View.GONE, shown(root, R.id.rl_wheelview));

		tapMenu("Home");
		// With the properties table emptied, both wheels answer with different alerts instead of
		// opening.
		MyActivity.database.deleteAll("t_properties");
		View empty = openRegister();
		tap(empty, R.id.img_projectname);
		assertEquals("Please make sure properties are loaded before proceed!", press(DialogInterface.BUTTON_POSITIVE));
		tap(empty, R.id.img_propertyname);
		assertEquals("Please make select project name before proceeding!", press(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void registerYesNoPairsActAsOneChoice() {
		launch();
		View root = openRegister();
		RegisterInterestFragment form = MyActivity.registerFragment;
		tap(root, R.id.img_notification_no);
		// Tapping NO twice keeps NO, and choosing either side swaps the two backgrounds, so each
		// pair acts as one choice.
		tap(root, R.id.img_notification_no);
		assertEquals("NO", form.futureProjectNotification);
		assertEquals(R.drawable.register_no_btnselect, background(root, R.id.img_notification_no));
		assertEquals(R.drawable.register_yes_btn, background(root, R.id.img_notification_yes));
		tap(root, R.id.img_notification_yes);
		assertEquals("YES", form.futureProjectNotification);
		assertEquals(R.drawable.register_yes_btnselect, background(root, R.id.img_notification_yes));
		assertEquals(R.drawable.register_no_btn, background(root, R.id.img_notification_no));

		tap(root, R.id.img_update_yes);
		assertEquals("YES", form.receiveUpdate);
		assertEquals(R.drawable.register_yes_btnselect, background(root, R.id.img_update_yes));
		tap(root, R.id.img_update_no);
		assertEquals("NO", form.receiveUpdate);
		assertEquals(R.drawable.register_no_btnselect, background(root, R.id.img_update_no));
		assertEquals(R.drawable.register_yes_btn, background(root, R.id.img_update_yes));
	}

	@Test
	public void registerSendsEveryFieldAndRemembersTheContact() throws Exception {
		launch();
		View root = openRegister();
		tap(root, R.id.img_salutation);
		// Six rows down selects the salutation sent as "Mr", and four rows on the project wheel
		// its fifth project.
		dragWheel(root, 6);
		tap(root, R.id.txt_done);
		fillRegister(root, "ahmad@mail.example");
		tap(root, R.id.img_projectname);
		dragWheel(root, 4);
		tap(root, R.id.txt_done);
		tap(root, R.id.img_propertyname);
		tap(root, R.id.txt_done);
		tap(root, R.id.img_notification_no);
		tap(root, R.id.cb_enquiry);
		int before = server.posts().size();
		tap(root, R.id.img_send);
		// Receive_Update was never tapped, so it goes out as its default YES beside the chosen NO
		// notification.
		JSONObject cmd = nextPost(before);
		assertEquals("register", cmd.getString("__module"));
		assertEquals(List.of("Mr", "Ahmad", "Ismail", "0198765432", "ahmad@mail.example", "Coral Bay",
				"Coral Bay Phase 1", "NO", "YES"), List.of(cmd.getString("Salutation"), cmd.getString("First_Name"),
				cmd.getString("Last_Name"), cmd.getString("Mobile_No"), cmd.getString("Email"),
				cmd.getString("Project_Type"), cmd.getString("Property_Name"),
				cmd.getString("Future_Project_Notification"), cmd.getString("Receive_Update")));
		toastSays("Your feedback have been send!\nThank you!");
		// The project is cleared after sending, while the contact fields are kept for the next
		// visit.
		assertEquals("", text(root, R.id.ed_projectname));

		tapMenu("Home");
		View again = openRegister();
		assertEquals(List.of("Mr", "Ahmad", "Ismail", "0198765432", "ahmad@mail.example"),
				List.of(text(again, R.id.ed_salution), text(again, R.id.ed_firstname), text(again, R.id.ed_lasttname),
						text(again, R.id.ed_mobile), text(again, R.id.ed_email)));
	}

	@Test
	public void registerSendChecksEachRule() {
		launch();
		View root = openRegister();
		fillRegister(root, "ahmad@mail.example");
		// Without a salutation the form counts as incomplete, even with the other fields filled.
		tap(root, R.id.img_send);
		assertEquals("Please fill in all the fields.", ShadowToast.getTextOfLatestToast());
		tap(root, R.id.img_salutation);
		tap(root, R.id.txt_done);
		fillRegister(root, "ahmad.mail.example");
		tap(root, R.id.img_send);
		assertEquals("Please enter a valid Email!", ShadowToast.getTextOfLatestToast());
		fillRegister(root, "ahmad@mail.example");
		tap(root, R.id.img_send);
		assertEquals("Please consent to our PDPA terms.", ShadowToast.getTextOfLatestToast());
		tap(root, R.id.cb_enquiry);
		// After the checks pass, a server base that cannot answer still ends in the failure toast.
		Globarvar.setServerBase("http://127.0.0.1:9/");
		tap(root, R.id.img_send);
		toastSays("Error!\nSend failed!");
	}
}
