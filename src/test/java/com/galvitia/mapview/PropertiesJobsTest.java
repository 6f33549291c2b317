/*
 * Drives the running app with Robolectric through its property screens and asserts what each step
 * shows or starts. The steps cover region tabs with their project and unit lists, a unit's detail
 * tabs, favourites, sharing, contacts, search, brochure and tour downloads, and image binding in
 * list rows. Each test calls launch() first and reaches a unit through openProperties() and
 * openUnit(), which wait until lists and gallery are filled before returning. Some tests swap the
 * server data with replaceData, and restoreData puts it back after each test. serveHalf points one
 * file's address at a local socket that stalls halfway, so cancelling mid-download can be checked.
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
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.widget.FacebookDialog;
import com.google.android.gms.maps.model.Marker;
import com.photoview.sample.ViewPagerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.brickred.socialauth.android.SocialAuthAdapter;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Properties, detail, favourites, contacts, share, video and gallery, search. */
public class PropertiesJobsTest extends AppTestBase {

	@Test
	public void browseShowsRegionTabsTheirProjectsUnitsAndADetail() {
		launch();
		View root = openProperties();
		List<String> shown = texts(root);
		assertTrue(shown.contains("Lakeside Residences") && shown.contains("Harbour Point"));
		assertFalse(shown.contains("Bukit Serene"));
		// Before any tab is tapped the southern projects show. Tapping back to the southern tab
		// afterwards matters because the next click targets listview_1st_southeren.
		tap(root, R.id.img_pro_central);
		shown = texts(root);
		assertTrue(shown.contains("Bukit Serene") && shown.contains("Garden Vale"));
		assertFalse(shown.contains("Lakeside Residences"));
		tap(root, R.id.img_pro_upcoming);
		assertTrue(texts(root).contains("Coral Bay"));
		assertFalse(texts(root).contains("Garden Vale"));
		tap(root, R.id.img_pro_southern);

		// Position 1 of the southern list is Harbour Point, so the second page's title bar and its
		// unit rows (Suites, Shops) belong to that project.
		clickItem(root.findViewById(R.id.listview_1st_southeren), 1);
		View second = MyActivity.property2ndFragment.getView();
		assertEquals("PROPERTY_SECOND", MyActivity.currentPage);
		assertEquals("Harbour Point", ((TextView) second.findViewById(R.id.txt_tittlebar)).getText().toString());
		assertTrue(texts(second).contains("Harbour Point Suites") && texts(second).contains("Harbour Point Shops"));

		// Row 1 of Harbour Point's units is Harbour Point Shops, which becomes the title of the
		// third page.
		clickItem(second.findViewById(R.id.listview_sec), 1);
		assertEquals("PROPERTY_THIRD", MyActivity.currentPage);
		assertEquals("Harbour Point Shops", text(MyActivity.property3rdFragment.rootView, R.id.txt_bartittle));
	}

	@Test
	public void detailShowsOverviewFeaturesGalleryContactsAndMapAcrossItsTabs() {
		launch();
		// openUnit(0, 0) is the first southern project's first unit, Lakeside Tower A, which later
		// tests bookmark, share and download.
		DetailFragment detail = openUnit(0, 0);
		View root = detail.rootView;
		assertEquals("Available", text(detail.rootView, R.id.txt_overview_status));
		// The status text is coloured by status, so an Available unit must use the avaible colour
		// resource.
		assertEquals(activity.getResources().getColor(R.color.avaible),
				((TextView) root.findViewById(R.id.txt_overview_status)).getCurrentTextColor());
		assertEquals("Thirty storeys facing the lake, with three-bedroom units.", text(detail.rootView, R.id.txt_overview_description));
		assertEquals("Condominium", text(detail.rootView, R.id.txt_overview_type));
		assertEquals("From RM 650,000", text(detail.rootView, R.id.txt_overview_price));
		assertEquals("1,100 - 1,650 sq ft", text(detail.rootView, R.id.txt_overview_size));
		assertEquals(View.VISIBLE, root.findViewById(R.id.img_overview_register).getVisibility());
		// The unit image loads in the background, so the test waits for cachedBitmap before
		// checking its width of 400.
		waitUntil(() -> detail.cachedBitmap != null);
		assertEquals(400, detail.cachedBitmap.getWidth());

		tap(root, R.id.img_prothird_features);
		// Each tab shows its own section and hides the other three, which assertOnlyVisible checks
		// across all four.
		assertOnlyVisible(root, R.id.rl_features);
		assertEquals(2, ((ListView) root.findViewById(R.id.listview_3rd)).getAdapter().getCount());
		assertTrue(rows(root.findViewById(R.id.listview_3rd)).containsAll(Arrays.asList("Facilities", "Security")));

		tap(root, R.id.img_prothird_gallery);
		assertOnlyVisible(root, R.id.rl_gallery);
		assertEquals(3, ((AdapterView<?>) root.findViewById(R.id.gallery_gridview)).getAdapter().getCount());

		tap(root, R.id.img_prothird_contactus);
		assertOnlyVisible(root, R.id.rl_contatus);
		assertEquals("Southern Sales Gallery", text(detail.rootView, R.id.txt_tittle_1));
		assertEquals(2, ((LinearLayout) root.findViewById(R.id.rl_pointer1)).getChildCount());
		// The map's first marker is the first contact card, titled and placed from that contact's
		// data.
		Marker marker = DetailFragment.googleMap.getMarkers().get(0);
		assertEquals("Southern Sales Gallery", marker.getTitle());
		assertEquals(1.4251, marker.getPosition().latitude, 1e-9);

		ViewFlipper flipper = root.findViewById(R.id.ViewFlipper01);
		// A drag from 300 to 50 advances the flipper one card, and a drag from 300 to 550 moves it
		// back. There are two cards, as the two pointer children show, so a further forward drag
		// stays at index 1.
		swipe(flipper, 300, 50);
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(1, detail.currentIndex);
		assertEquals("Lakeside Show Unit", text(detail.rootView, R.id.txt_tittle_2));
		assertEquals(2, ((LinearLayout) root.findViewById(R.id.rl_pointer2)).getChildCount());
		swipe(flipper, 300, 50);
		assertEquals("the last card goes no further", 1, detail.currentIndex);
		swipe(flipper, 300, 550);
		assertEquals(0, detail.currentIndex);
		assertEquals("Southern Sales Gallery", text(detail.rootView, R.id.txt_tittle_1));

		tap(root, R.id.img_prothird_overview);
		assertOnlyVisible(root, R.id.rl_overview);
	}

	@Test
	public void bookmarkTogglesTheFavouriteAndFavouritesListsAndOpensIt() {
		launch();
		DetailFragment detail = openUnit(0, 0);
		ImageView bookmark = detail.rootView.findViewById(R.id.img_overview_bookmark);
		// backgroundOf gives the drawable resource the background was made from, so each toggle
		// state is checked by resource id.
		assertEquals(R.drawable.favourites_btn, backgroundOf(bookmark));
		tap(bookmark);
		assertEquals(R.drawable.favourites_btnselect, backgroundOf(bookmark));
		// Selecting the bookmark writes a t_favourite row keyed by unit id 301. It holds the
		// title, price and tour zip path under the columns tittle, prize and virtual_tual.
		Cursor row = MyActivity.database.findByStringField("t_favourite", "id", "301");
		assertTrue(row.moveToFirst());
		assertEquals("Lakeside Tower A", row.getString(row.getColumnIndex("tittle")));
		assertEquals("From RM 650,000", row.getString(row.getColumnIndex("prize")));
		assertTrue(row.getString(row.getColumnIndex("virtual_tual")).endsWith("files/tour/lakeside.zip"));
		row.close();
		tap(bookmark);
		assertEquals(R.drawable.favourites_btn, backgroundOf(bookmark));
		// The second tap removes the row and leaves the table empty. The third tap adds it back,
		// so the favourites grid has exactly one entry.
		assertEquals(0, MyActivity.database.selectAll("t_favourite").getCount());
		tap(bookmark);

		tapMenu("Favourite");
		View grid = MyActivity.favouriteFragment.getView().findViewById(R.id.gridview_favourite);
		assertEquals(1, ((AdapterView<?>) grid).getAdapter().getCount());
		assertTrue(texts(grid).contains("Lakeside Tower A"));
		clickItem(grid, 0);
		assertEquals("PROPERTY_THIRD_FAVOURITE", MyActivity.currentPage);
		DetailFragment again = MyActivity.property3rdFragment;
		assertEquals("Lakeside Tower A", text(again.rootView, R.id.txt_bartittle));
		assertEquals("Condominium", text(again.rootView, R.id.txt_overview_type));
		assertEquals(R.drawable.favourites_btnselect, backgroundOf(again.rootView.findViewById(R.id.img_overview_bookmark)));
		// turned off there, it is gone from the list that Back shows again
		tap(again.rootView, R.id.img_overview_bookmark);
		tap(again.rootView, R.id.img_back);
		assertEquals("FAVOURITE", MyActivity.currentPage);
		// The grid captured before opening the detail is the one Back shows again, so its count
		// drops to 0 once the bookmark is cleared from the detail.
		assertEquals(0, ((AdapterView<?>) grid).getAdapter().getCount());
	}

	@Test
	public void videoPlaysTheUnitsVideoAndGalleryOpensAtTheImageAndSwipesOn() {
		launch();
		DetailFragment detail = openUnit(0, 0);
		tap(detail.rootView, R.id.img_overview_video);
		// nextStarted yields the next intent the activity started. The player is then built from
		// that intent to check its video URI and that playback has started.
		Intent video = nextStarted();
		assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
		VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, video).setup().get();
		assertEquals(server.baseUrl() + "files/video/lakeside-tower-a.mp4", shadowOf(player.videoView).getVideoURIString());
		assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());

		tap(detail.rootView, R.id.img_prothird_gallery);
		// Clicking gallery item 1 opens the pager at that same index, and a leftward drag moves it
		// to item 2.
		clickItem(detail.rootView.findViewById(R.id.gallery_gridview), 1);
		Intent gallery = nextStarted();
		assertEquals(ViewPagerActivity.class.getName(), gallery.getComponent().getClassName());
		ViewPagerActivity pager = Robolectric.buildActivity(ViewPagerActivity.class, gallery).setup().get();
		ViewPager view = (ViewPager) ((ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, view.getCurrentItem());
		swipe(view, 300, 50);
		assertEquals(2, view.getCurrentItem());
	}

	@Test
	public void shareSurfaceFacebookTwitterAndEmailCarryTheUnit() {
		launch();
		DetailFragment detail = openUnit(0, 0);
		// The Twitter post is expected to carry an image, so the test waits for the unit image
		// before sharing.
		waitUntil(() -> detail.cachedBitmap != null);
		View surface = detail.rootView.findViewById(R.id.main_share_surface);
		tap(detail.rootView, R.id.img_overview_share);
		assertEquals(View.VISIBLE, surface.getVisibility());
		// Opening the share surface hides the arc menu, and cancel restores both.
		assertEquals(View.GONE, MyActivity.arcMenu.getVisibility());
		tap(detail.rootView, R.id.rl_cancel);
		assertEquals(View.GONE, surface.getVisibility());
		assertEquals(View.VISIBLE, MyActivity.arcMenu.getVisibility());

		tap(detail.rootView, R.id.rl_facebook);
		// getLastShare returns the last Facebook share built, so its name, description and picture
		// can be read back.
		FacebookDialog.PendingCall share = FacebookDialog.getLastShare();
		assertEquals("Lakeside Tower A", share.name);
		assertEquals("Thirty storeys facing the lake, with three-bedroom units.", share.description);
		assertEquals(server.baseUrl() + "files/img/unit-lakeside-tower-a.png", share.picture);
		assertTrue(share.link.startsWith("http"));

		// Cleared first, so that index 0 is the post made by this tap.
		SocialAuthAdapter.posts.clear();
		tap(detail.rootView, R.id.rl_twitter);
		SocialAuthAdapter.Post post = SocialAuthAdapter.posts.get(0);
		assertEquals("twitter", post.provider);
		assertTrue(post.message.startsWith("Lakeside Tower A"));
		assertNotNull(post.image);
		assertFalse(detail.progressDialog.isShowing());

		tap(detail.rootView, R.id.rl_email);
		// Email goes through a chooser whose EXTRA_INTENT is the SEND intent with type
		// message/rfc822 and the description in its text.
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Thirty storeys facing the lake"));
	}

	@Test
	public void contactsCallRouteWebsiteAndRegisterPreset() {
		launch();
		DetailFragment detail = openUnit(0, 0);
		View root = detail.rootView;
		tap(root, R.id.img_prothird_contactus);
		tap(root, R.id.img_call);
		AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("+607 509 2000", shadowOf(call).getMessage().toString());
		// The call dialog only asks. Nothing starts until its positive button is pressed, which
		// then dials the number shown.
		assertNull(nextStarted());
		tap(call.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+607 509 2000", dial.getData().toString());

		tap(root, R.id.img_route);
		// The route dialog offers two items. Item 0 starts an intent with the contact's ll
		// coordinates, and item 1 starts directions with an empty start and the contact as
		// destination.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(nextStarted().getData().toString().contains("ll=1.4251,103.6368"));
		tap(root, R.id.img_route);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent maps = nextStarted();
		assertEquals(Intent.ACTION_VIEW, maps.getAction());
		assertTrue(maps.getData().toString().startsWith("http://maps.google.com/maps?saddr=&daddr=1.4251,103.6368"));

		tap(root, R.id.img_web);
		assertEquals("http://acmehomes.example/south", nextStarted().getData().toString());

		tap(root, R.id.img_prothird_overview);
		// Register opens a form with the project and unit names already filled in from the detail.
		tap(root, R.id.img_overview_register);
		assertEquals("PROPERTY_REGISTER", MyActivity.currentPage);
		View form = MyActivity.registerFragment.getView();
		assertEquals("Lakeside Residences", ((TextView) form.findViewById(R.id.ed_projectname)).getText().toString());
		assertEquals("Lakeside Tower A", ((TextView) form.findViewById(R.id.ed_propertyname)).getText().toString());
	}

	@Test
	public void searchListsMatchesWhileTypingAndByButtonAndOpensTheDetailWithTheZip() {
		launch();
		View properties = openProperties();
		tap(properties, R.id.img_search);
		assertEquals("SEARCH_1ST", MyActivity.currentPage);
		View root = MyActivity.searchFragment.getView();
		AdapterView<?> grid = root.findViewById(R.id.gridview_search);
		// An empty field with the button lists all eight units.
		tap(root, R.id.btn_search);
		assertEquals("an empty search lists every unit", 8, grid.getAdapter().getCount());

		EditText field = root.findViewById(R.id.ed_search);
		// The list filters while typing once idle() lets it run. The match ignores case, so VILLA
		// finds Lakeside Villas.
		field.setText("VILLA");
		idle();
		assertEquals("Lakeside Villas", ((PropertyItem2) grid.getAdapter().getItem(0)).title);
		assertEquals(1, grid.getAdapter().getCount());
		field.setText("straits");
		idle();
		assertEquals("a description matches too", 1, grid.getAdapter().getCount());
		assertEquals("Harbour Point Suites", ((PropertyItem2) grid.getAdapter().getItem(0)).title);

		clickItem(grid, 0);
		assertEquals("PROPERTY_THIRD_SEARCH_FIRST", MyActivity.currentPage);
		DetailFragment detail = MyActivity.property3rdFragment;
		assertEquals("Harbour Point Suites", text(detail.rootView, R.id.txt_bartittle));
		// A detail opened from search builds its tour zip address from the server base URL, and
		// shows the virtual tour button.
		assertEquals(server.baseUrl() + "files/tour/harbour.zip", detail.virtualTourUrl);
		assertEquals(View.VISIBLE, detail.rootView.findViewById(R.id.img_overview_virtual).getVisibility());
	}

	@Test
	public void brochureDownloadsWithProgressOpensAsPdfAndASecondTapOpensTheSavedFile() throws Exception {
		launch();
		// Registers an activity that handles application/pdf and turns on checkActivities. The
		// last part of the test can then show that nothing starts once that viewer is removed.
		ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.View");
		IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
		pdfs.addCategory(Intent.CATEGORY_DEFAULT);
		pdfs.addDataType("application/pdf");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
		shadowOf(activity.getApplication()).checkActivities(true);
		DetailFragment detail = openUnit(0, 0);
		detail.rootView.findViewById(R.id.img_overview_ebrochu).performClick();
		// The dialog must be showing right after the click, while the download is still running.
		ProgressDialog dialog = (ProgressDialog) detail.progressDialog;
		assertTrue(dialog.isShowing());
		Intent open = waitForStarted();
		// The brochure is saved under the external pdf folder, named after the unit title.
		File pdf = new File(Environment.getExternalStorageDirectory(), "pdf/Lakeside Tower A.pdf");
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("application/pdf", open.getType());
		assertEquals(Uri.fromFile(pdf), open.getData());
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF"));
		waitUntil(() -> !dialog.isShowing());
		assertEquals(100, dialog.getProgress());

		// With network(-1) the saved file still opens, and no toast is shown, because nothing
		// needs downloading.
		network(-1);
		tap(detail.rootView, R.id.img_overview_ebrochu);
		assertEquals(Uri.fromFile(pdf), nextStarted().getData());
		assertNull(ShadowToast.getLatestToast());
		// with no app that shows PDFs, nothing starts
		shadowOf(activity.getPackageManager()).removeActivity(viewer);
		tap(detail.rootView, R.id.img_overview_ebrochu);
		assertNull(nextStarted());
	}

	@Test
	public void brochureCancelDropsThePartialFileAndOfflineSaysSo() throws Exception {
		// Called before launch, so the data the app loads already points this unit's brochure at
		// the stalling socket.
		CountDownLatch release = serveHalf("files/pdf/lakeside-tower-a.pdf");
		launch();
		DetailFragment detail = openUnit(0, 0);
		tap(detail.rootView, R.id.img_overview_ebrochu);
		ProgressDialog dialog = (ProgressDialog) detail.progressDialog;
		// Bytes go to a .part file while downloading. The socket sends 2048 bytes and stalls, so
		// the wait ends with the counter and the file both at 2048.
		File pdf = new File(Environment.getExternalStorageDirectory(), "pdf/Lakeside Tower A.pdf.part");
		waitUntil(() -> detail.downloadedBytes == 2048 && pdf.length() == 2048);
		// Cancelling must close the dialog and delete the partial file at once.
		tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(dialog.isShowing());
		assertFalse(pdf.exists());
		// Releasing the latch sends the other 2048 bytes. The cancelled download must not read
		// them, so downloadedBytes stays under 4096 and nothing opens.
		release.countDown();
		settle();
		assertTrue("a cancelled download reads no further", detail.downloadedBytes < 4096);
		assertNull("a cancelled brochure does not open", nextStarted());
		assertFalse(pdf.exists());

		network(-1);
		// With network(-1) and no saved file, the tap gives the failure toast and starts nothing.
		tap(detail.rootView, R.id.img_overview_ebrochu);
		assertEquals("Download PDF failed,Please check the internet connection!", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
	}

	@Test
	public void tourFromTheDetailDownloadsOnWifiUnpacksAndOpensUntilTheBackArrow() throws Exception {
		launch();
		// On Wi-Fi the tour downloads without asking first.
		network(ConnectivityManager.TYPE_WIFI);
		DetailFragment detail = openUnit(0, 0);
		tap(detail.rootView, R.id.img_overview_virtual);
		Intent tour = waitForStarted();
		assertEquals(virtualActivity.class.getName(), tour.getComponent().getClassName());
		File page = new File(Environment.getExternalStorageDirectory(), "html/301/unzip/UEMVT.html");
		assertEquals(page.getPath(), tour.getStringExtra("webUrl"));
		assertTrue(page.exists());
		assertTrue(new File(page.getParentFile(), "css/tour.css").exists());
		virtualActivity viewer = Robolectric.buildActivity(virtualActivity.class, tour).setup().get();
		assertEquals("file://" + page.getPath(), shadowOf(viewer.webView).getLastLoadedUrl());
		// Both file-URL access settings of the viewer's web view must be off.
		assertFalse(viewer.webView.getSettings().getAllowFileAccessFromFileURLs()
				|| viewer.webView.getSettings().getAllowUniversalAccessFromFileURLs());
		tap(viewer.findViewById(R.id.img_back2));
		assertTrue(viewer.isFinishing());
		// a second tap opens the unpacked page at once, with no new dialog, fetching nothing
		File zip = new File(Environment.getExternalStorageDirectory(), "html/301/Lakeside Tower A.zip");
		// A modification time of 0 marks the zip, so finding 0 later proves it was neither
		// downloaded again nor rewritten.
		assertTrue(zip.setLastModified(0));
		ProgressDialog shown = detail.progressDialog;
		tap(detail.rootView, R.id.img_overview_virtual);
		Intent again = nextStarted();
		assertEquals(page.getPath(), again.getStringExtra("webUrl"));
		assertEquals(virtualActivity.class.getName(), again.getComponent().getClassName());
		// The same progressDialog object shows that no new dialog was made for the second tap.
		assertSame(shown, detail.progressDialog);
		assertEquals(0, zip.lastModified());
		// without the unpacked page, the zip of that download is unpacked again, fetching nothing
		MyActivity.app.deleteDirectory(page.getParentFile());
		tap(detail.rootView, R.id.img_overview_virtual);
		waitUntil(() -> page.exists() && !detail.progressDialog.isShowing());
		assertEquals(0, zip.lastModified());
		// a zip with no entries of its own for its folders unpacks into them too
		MyActivity.app.deleteDirectory(page.getParentFile());
		// Rewrites the zip with two empty file entries and no directory entries, so unpacking must
		// create the css folder itself.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("css/tour.css"));
			out.putNextEntry(new ZipEntry("UEMVT.html"));
		}
		tap(detail.rootView, R.id.img_overview_virtual);
		waitUntil(() -> page.exists() && !detail.progressDialog.isShowing());
		assertTrue(new File(page.getParentFile(), "css/tour.css").exists());
	}

	@Test
	public void downloadsThatFailCloseTheirDialogAndKeepNoFile() throws Exception {
		// Points the brochure at a path without .pdf and both tours at gone.zip. Every download in
		// this test is expected to fail.
		server.replaceData("properties", data("properties").replace("files/pdf/lakeside-tower-a.pdf", "files/pdf/lakeside-tower-a")
				.replace("files/tour/lakeside.zip", "files/tour/gone.zip").replace("files/tour/harbour.zip", "files/tour/gone.zip"));
		launch();
		DetailFragment detail = openUnit(0, 0);
		tap(detail.rootView, R.id.img_overview_ebrochu);
		settle();
		// After a failed download neither the dialog nor the downloading flag may remain.
		assertFalse(detail.progressDialog.isShowing() || detail.downloading);
		assertFalse(new File(Environment.getExternalStorageDirectory(), "pdf/Lakeside Tower A.pdf").exists());
		network(ConnectivityManager.TYPE_WIFI);
		tap(detail.rootView, R.id.img_overview_virtual);
		settle();
		assertFalse(detail.progressDialog.isShowing() || detail.downloading);
		network(ConnectivityManager.TYPE_MOBILE);
		tap(detail.rootView, R.id.img_overview_virtual);
		// On mobile data a prompt comes first, and BUTTON_POSITIVE accepts it so the failing
		// download is attempted.
		press(DialogInterface.BUTTON_POSITIVE);
		settle();
		assertFalse(detail.progressDialog.isShowing() || detail.downloading);

		tapMenu("Virtual Tour");
		VirtualTourFragment tours = MyActivity.virtualFragment;
		// Row 1 of the tour list asks first on mobile data. Row 0 on Wi-Fi starts at once, and
		// both must fail cleanly.
		clickItem(tours.rootView.findViewById(R.id.listview_virtualtual), 1);
		press(DialogInterface.BUTTON_POSITIVE);
		settle();
		assertFalse(tours.progressDialog.isShowing() || tours.downloading);
		network(ConnectivityManager.TYPE_WIFI);
		clickItem(tours.rootView.findViewById(R.id.listview_virtualtual), 0);
		settle();
		assertFalse(tours.progressDialog.isShowing() || tours.downloading);
	}

	@Test
	public void tourFromTheDetailAsksOnMobileDataFailsOfflineAndACancelLeavesNoZip() throws Exception {
		// Lakeside's tour address now points at the stalling socket.
		CountDownLatch release = serveHalf("files/tour/lakeside.zip");
		launch();
		DetailFragment lakeside = openUnit(0, 0);
		network(ConnectivityManager.TYPE_MOBILE);
		tap(lakeside.rootView, R.id.img_overview_virtual);
		press(DialogInterface.BUTTON_POSITIVE);
		File zip = new File(Environment.getExternalStorageDirectory(), "html/301/Lakeside Tower A.zip.part");
		waitUntil(() -> zip.length() == 2048);
		// On this path progressDialog is an AlertDialog. Its negative button cancels the download,
		// and the .part zip must be gone.
		tap(((AlertDialog) lakeside.progressDialog).getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(zip.exists());
		release.countDown();

		// openUnit(1, 0) is Harbour Point's first unit, whose tour files go under html/303.
		DetailFragment detail = openUnit(1, 0);
		View button = detail.rootView.findViewById(R.id.img_overview_virtual);
		network(-1);
		tap(button);
		assertEquals("Download fail. Please try again in a while or connect to wifi for better connection.",
				ShadowToast.getTextOfLatestToast());
		assertFalse(detail.progressDialog.isShowing());

		network(ConnectivityManager.TYPE_MOBILE);
		tap(button);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Currently using mobile carrier network. Do you want to continue download?",
				shadowOf(confirm).getMessage().toString());
		// Declining the mobile-data prompt starts nothing and creates no 303 folder. The detail's
		// own dialog is then closed with its negative button.
		tap(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertNull(nextStarted());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "html/303").exists());
		tap(((AlertDialog) detail.progressDialog).getButton(DialogInterface.BUTTON_NEGATIVE));

		tap(button);
		// Accepting the prompt this time runs the full download and opens the unpacked page.
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		Intent tour = waitForStarted();
		File page = new File(Environment.getExternalStorageDirectory(), "html/303/unzip/UEMVT.html");
		assertEquals(page.getPath(), tour.getStringExtra("webUrl"));
		assertTrue(page.exists());
	}

	@Test
	public void virtualTourScreenListsToursAndShowsADownloadedTourPerNetwork() {
		launch();
		network(ConnectivityManager.TYPE_WIFI);
		tapMenu("Virtual Tour");
		VirtualTourFragment tours = MyActivity.virtualFragment;
		View root = tours.rootView;
		ListView list = root.findViewById(R.id.listview_virtualtual);
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(rows(list).containsAll(Arrays.asList("Lakeside Tower A", "Harbour Point Suites", "Serene Residence")));
		File ext = Environment.getExternalStorageDirectory();

		// A downloaded tour opens in the fragment's own web view rather than a new activity. The
		// list section hides while rl_web shows, and back reverses that.
		clickItem(list, 0);
		waitUntil(() -> root.findViewById(R.id.rl_web).getVisibility() == View.VISIBLE);
		assertEquals("file://" + ext + "/html/301/unzip/UEMVT.html", shadowOf(tours.webView).getLastLoadedUrl());
		assertEquals(View.GONE, root.findViewById(R.id.rl_Listing).getVisibility());
		tap(root, R.id.img_back2);
		assertEquals(View.VISIBLE, root.findViewById(R.id.rl_Listing).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.rl_web).getVisibility());
		clickItem(list, 0);
		assertFalse("the unpacked tour reads no other files", tours.webView.getSettings().getAllowFileAccessFromFileURLs());
		tap(root, R.id.img_back2);

		// Deleting html removes every downloaded tour, so row 1 must download again. On mobile
		// data it asks first, and the web section stays hidden until the prompt is accepted.
		MyActivity.app.deleteDirectory(new File(ext, "html"));
		network(ConnectivityManager.TYPE_MOBILE);
		clickItem(list, 1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Currently using mobile carrier network. Do you want to continue download?",
				shadowOf(confirm).getMessage().toString());
		assertEquals(View.GONE, root.findViewById(R.id.rl_web).getVisibility());
		tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
		waitUntil(() -> root.findViewById(R.id.rl_web).getVisibility() == View.VISIBLE);
		assertEquals("file://" + ext + "/html/303/unzip/UEMVT.html", shadowOf(tours.webView).getLastLoadedUrl());
		tap(root, R.id.img_back2);

		network(-1);
		// With network(-1), row 2 gives the failure toast, the list stays visible and 305's page
		// never appears.
		clickItem(list, 2);
		assertEquals("Download fail. Please try again in a while or connect to wifi for better connection.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, root.findViewById(R.id.rl_Listing).getVisibility());
		assertFalse(new File(ext, "html/305/unzip/UEMVT.html").exists());
	}

	@Test
	public void aRowGivenToAnotherPropertyShowsNoImageOfTheOneBefore() {
		launch();
		network(-1);
		ListView list = openProperties().findViewById(R.id.listview_1st_southeren);
		settle();
		// a row of its own, which no layout of the list binds again
		View row = list.getAdapter().getView(0, null, list);
		ImageView image = row.findViewById(R.id.img_logo);
		network(ConnectivityManager.TYPE_WIFI);
		// The row is bound to position 0 on Wi-Fi and allowed to load, then rebound to position 1.
		// The image must be reset to the thumsnail placeholder at once rather than keep Lakeside's
		// picture.
		list.getAdapter().getView(0, row, list);
		settle();
		list.getAdapter().getView(1, row, list);
		assertEquals(R.drawable.thumsnail, shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId());
		// Binding back to 0 and settling lets Harbour Point's still pending download finish. That
		// download must not replace the image in the row now showing Lakeside.
		list.getAdapter().getView(0, row, list);
		Drawable lakeside = image.getDrawable();
		settle();
		assertSame("Harbour Point's late download shows in no row of another", lakeside, image.getDrawable());
	}

	@Test
	public void bytesThatAreNoImageLeaveTheListsTheDetailAndFavouritesWorking() throws Exception {
		// as on a device, bytes that are no image decode to null
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// Every image address is pointed at a PDF, so each image download gets bytes that decode
		// to null.
		server.replaceData("properties", data("properties").replace("files/img/", "files/pdf/").replace(".png\"", ".pdf\""));
		launch();
		View properties = openProperties();
		settle();
		clickItem(properties.findViewById(R.id.listview_1st_southeren), 0);
		settle();
		clickItem(MyActivity.property2ndFragment.getView().findViewById(R.id.listview_sec), 0);
		View detail = MyActivity.property3rdFragment.rootView;
		// Bookmarking, switching tabs and the favourites grid must all still work with no decoded
		// image.
		tap(detail, R.id.img_overview_bookmark);
		tap(detail, R.id.img_prothird_features);
		settle();
		assertTrue(rows(detail.findViewById(R.id.listview_3rd)).contains("Facilities"));
		tapMenu("Favourite");
		assertTrue(texts(MyActivity.favouriteFragment.getView()).contains("Lakeside Tower A"));
	}

	@Test
	public void aContactWithAnEmptyLongitudeGetsNoMarker() throws Exception {
		// An empty longitude string must lead to no marker on the map.
		server.replaceData("properties", data("properties").replace("\"Longitude\":\"103.6368\"", "\"Longitude\":\"\""));
		launch();
		openUnit(0, 0);
		assertTrue(DetailFragment.googleMap.getMarkers().isEmpty());
	}

	// ---- helpers ----

	Intent waitForStarted() {
		// A one-element array lets the lambda keep the intent it found. Each nextStarted call
		// consumes an intent, so the one that ends the wait must be kept rather than fetched
		// again.
		Intent[] found = new Intent[1];
		waitUntil(() -> (found[0] = nextStarted()) != null);
		return found[0];
	}

	@After
	public void restoreData() throws Exception {
		// Puts the unmodified properties data back, so a replaceData in one test does not reach
		// the next.
		server.replaceData("properties", data("properties"));
	}

	/** Makes the unit data name, in place of the file at this path, a socket that answers with half of it. */
	static CountDownLatch serveHalf(String path) throws Exception {
		// Port 0 lets the system pick a free port, read back later with getLocalPort.
		ServerSocket socket = new ServerSocket(0);
		CountDownLatch release = new CountDownLatch(1);
		new Thread(() -> serveHalfThenRest(socket, release)).start();
		// Only {base} followed by this exact path is rewritten, so every other file keeps the test
		// server's address.
		server.replaceData("properties", data("properties").replace("{base}" + path, "http://localhost:" + socket.getLocalPort() + "/" + path));
		return release;
	}

	/** Answers one request with the head and first 2048 of 4096 bytes, the rest once released. */
	static void serveHalfThenRest(ServerSocket socket, CountDownLatch release) {
		// Both the listening socket and the one accepted connection are closed at the end, so
		// exactly one request is answered.
		try (ServerSocket listening = socket; Socket s = socket.accept()) {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
			// Reads the request headers up to the blank line that ends them before replying.
			while (!in.readLine().isEmpty()) {
			}
			OutputStream out = s.getOutputStream();
			out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/pdf\r\nContent-Length: 4096\r\n"
					+ "Connection: close\r\n\r\n").getBytes("US-ASCII"));
			out.write(new byte[2048]);
			out.flush();
			// Blocks after the first half until the test counts the latch down. The header
			// promises 4096 bytes, so the client sees a download stuck at 2048.
			release.await();
			out.write(new byte[2048]);
			out.flush();
		} catch (Exception e) {
			// A failure in the server thread is rethrown as an AssertionError.
			throw new AssertionError(e);
		}
	}

	/** Side menu -> Properties, with the three lists filled from the server. */
	View openProperties() {
		tapMenu("Properties");
		// Waits until the southern list has an adapter, since callers click its rows right away.
		waitUntil(() -> MyActivity.property1stFragment.rootView != null
				&& ((ListView) MyActivity.property1stFragment.rootView.findViewById(R.id.listview_1st_southeren))
						.getAdapter() != null);
		return MyActivity.property1stFragment.rootView;
	}

	/** Properties -> the southern project at projectPos -> its unit at unitPos, with the gallery loaded. */
	DetailFragment openUnit(int projectPos, int unitPos) {
		View root = openProperties();
		clickItem(root.findViewById(R.id.listview_1st_southeren), projectPos);
		clickItem(MyActivity.property2ndFragment.getView().findViewById(R.id.listview_sec), unitPos);
		DetailFragment detail = MyActivity.property3rdFragment;
		// Waits for the gallery grid's adapter, the point at which these tests treat the detail as
		// loaded.
		waitUntil(() -> ((AdapterView<?>) detail.rootView.findViewById(R.id.gallery_gridview)).getAdapter() != null);
		return detail;
	}

	/** The texts of every row the list's adapter gives. */
	static List<String> rows(View list) {
		// Each row is built afresh with a null convert view, so the texts come from the adapter's
		// data for every position, not only the rows on screen.
		AdapterView<?> view = (AdapterView<?>) list;
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			out.addAll(texts(view.getAdapter().getView(i, null, view)));
		}
		return out;
	}

	static void assertOnlyVisible(View root, int id) {
		// Checks all four sections together: the given id must be VISIBLE and each of the others
		// GONE.
		for (int section : new int[] { R.id.rl_overview, R.id.rl_features, R.id.rl_gallery, R.id.rl_contatus }) {
			assertEquals(section == id ? View.VISIBLE : View.GONE, root.findViewById(section).getVisibility());
		}
	}

	static int backgroundOf(View view) {
		// Reads, through Robolectric's shadow, the resource id the background drawable was created
		// from.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
