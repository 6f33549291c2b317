/*
 * Tests the news and events lists, their detail pages, the calendar and route buttons, guides,
 * unread badges, and a news item named in the start intent. CalendarProvider and
 * NoCalendarProvider are registered with Robolectric under the calendar authority, so the app's
 * calendar writes land in an in-memory list or are refused. openNews waits for the list adapter,
 * tapRow forces a fixed layout before clicking a row, and openFromHome reaches a detail page
 * through Home's slideshow. Some tests change the server's data and restore it in a finally block.
 */
package com.galvitia.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** News & events, event calendar and route, guides. */
public class NewsGuidesJobsTest extends AppTestBase {

	/** The device calendar: one calendar, and the events and reminders written to it. */
	public static class CalendarProvider extends ContentProvider {
		/**
		 * Static, so the test can read what the provider instance received; onCreate clears it, so
		 * each registration starts empty.
		 */
		static final List<ContentValues> events = new ArrayList<ContentValues>();

		@Override
		public boolean onCreate() {
			events.clear();
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			// Every query, whatever its arguments, returns one calendar whose _ID is "3", the
			// CALENDAR_ID the event test expects.
			MatrixCursor c = new MatrixCursor(new String[] { CalendarContract.Calendars._ID });
			c.addRow(new Object[] { "3" });
			return c;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Only inserts whose path names events are recorded; other inserts, such as reminders,
			// still get a uri back.
			if (uri.getPath().contains("events")) {
				events.add(values);
			}
			// The id is the number of events stored so far: the first event gets 1, and a reminder
			// inserted after it also gets 1.
			return ContentUris.withAppendedId(uri, events.size());
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** A device calendar with no calendar in it, which takes no event. */
	public static class NoCalendarProvider extends CalendarProvider {
		@Override
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			// No rows, so the app finds no calendar to write to.
			return new MatrixCursor(new String[] { CalendarContract.Calendars._ID });
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// A null uri stands for a failed insert.
			return null;
		}
	}

	private View screen() {
		return MyActivity.currentFragment.getView();
	}

	private NewsEventFragment openNews() {
		tapMenu("newsEvent");
		assertEquals("NEWS_EVENT", MyActivity.currentPage);
		NewsEventFragment news = MyActivity.newsEventFragment;
		// The adapter is set only once the feed has loaded, so rows cannot be read before this.
		waitUntil(() -> ((ListView) news.view.findViewById(R.id.listview_news)).getAdapter() != null);
		return news;
	}

	private static void tapRow(View root, int listId, int pos) {
		ListView list = (ListView) root.findViewById(listId);
		idle();
		// Lays the list out at a fixed size so getChildAt has rows to click; pos is a child index,
		// which matches the adapter position only while the list is scrolled to the top.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1800);
		list.performItemClick(list.getChildAt(pos), pos, 0);
		idle();
	}

	private static List<String> rowTitles(View root, int listId) {
		ListView list = (ListView) root.findViewById(listId);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(((NewsItem) list.getAdapter().getItem(i)).title);
		}
		return out;
	}

	/** Flings Home's slides until the slide of this news entry shows, then taps its button. */
	private void openFromHome(String uniqueCode) {
		HomeFragment first = MyActivity.homeFragment;
		// Waits for either the wanted slide or a load in progress; if the slide is not there yet,
		// the downloaded set is only shown on a later visit.
		waitUntil(() -> first.slideIds.contains(uniqueCode) || first.isLoading);
		if (!first.slideIds.contains(uniqueCode)) {
			// the downloaded slides show from the next visit of Home on
			tapMenu("Compass");
			tapMenu("Home");
		}
		HomeFragment home = MyActivity.homeFragment;
		waitUntil(() -> home.slideIds.contains(uniqueCode));
		// Stops the automatic flips so they cannot move the slideshow while the loop below is
		// seeking a slide.
		home.autoSlide = false;
		View flipper = home.rootView.findViewById(R.id.ViewFlipper01);
		// At most ten left swipes, each followed by a second of clock time for the flip to finish.
		for (int i = 0; i < 10 && !home.slideIds.get(home.getCurrentIndex()).equals(uniqueCode); i++) {
			swipe(flipper, 600, 200);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		// The button is tapped even if the slide was never reached; callers check the page that
		// opens.
		tap(home.rootView, R.id.img_eventsrodshow);
	}

	private static boolean showsImage(View root) {
		ImageView logo = (ImageView) root.findViewById(R.id.img_logo);
		// The logo holds a BitmapDrawable only after the image has been set.
		return logo.getDrawable() instanceof BitmapDrawable;
	}

	private static Calendar start(ContentValues event) {
		Calendar c = Calendar.getInstance();
		// DTSTART is in milliseconds and is read back in the default time zone.
		c.setTimeInMillis(event.getAsLong(CalendarContract.Events.DTSTART));
		return c;
	}

	@Test
	public void newsAndEventsTabsListTheFeedAndCountUnread() {
		launch();
		NewsEventFragment news = openNews();
		View root = news.view;
		assertEquals(List.of("Lakeside Residences wins design award", "Harbour Point handover begins",
				"New sales gallery in Petaling Jaya"), rowTitles(root, R.id.listview_news));
		assertEquals(List.of("Coral Bay preview weekend", "Home buyers seminar", "Year-end open house"),
				rowTitles(root, R.id.listview_event));
		// Each tab's badge counts its unread items: three in each feed.
		assertEquals("3", text(root, R.id.tv_news));
		assertEquals("3", text(root, R.id.tv_events));

		tap(root, R.id.img_event);
		assertEquals(View.VISIBLE, root.findViewById(R.id.rl_event).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.rl_news).getVisibility());
		tapRow(root, R.id.listview_event, 1);
		assertEquals("EVENTS_DETAIL", MyActivity.currentPage);
		// Opening one event lowers only the events badge, from 3 to 2.
		assertEquals("2", text(root, R.id.tv_events));
		assertEquals("3", text(root, R.id.tv_news));
		// The opened item's id is recorded in t_newseventId.
		assertEquals(1, MyActivity.database.findByStringField("t_newseventId", "id", "205").getCount());
	}

	@Test
	public void newsDetailShowsItsTextsAndImageFromHomeAndFromTheList() {
		launch();
		NewsEventFragment news = openNews();
		tapRow(news.view, R.id.listview_news, 1);
		assertEquals("NEWS_DETAIL", MyActivity.currentPage);
		View item = screen();
		assertEquals("Harbour Point handover begins", text(item, R.id.txt_tittle));
		assertEquals("15 Oct 2014", text(item, R.id.txt_date));
		TextView description = (TextView) item.findViewById(R.id.txt_description);
		assertTrue(description.getText().toString().startsWith("Owners of Harbour Point Suites"));
		assertEquals("http://acmehomes.example/news/harbour-handover", description.getUrls()[0].getURL());
		waitUntil(() -> showsImage(item));
		tap(item, R.id.img_back);
		tap(news.view, R.id.img_back);

		// The same kind of detail page reached from Home shows its date as "2014-11-03", unlike
		// the "15 Oct 2014" form from the list.
		openFromHome("NE201");
		assertEquals("NEWS_DETAIL_HOME", MyActivity.currentPage);
		View detail = screen();
		assertEquals("Lakeside Residences wins design award", text(detail, R.id.txt_tittle));
		assertEquals("2014-11-03", text(detail, R.id.txt_date));
		waitUntil(() -> showsImage(detail));
	}

	@Test
	public void eventDetailAddsItselfToTheCalendarAndRoutesToItsPlace() {
		Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
		launch();
		NewsEventFragment news = openNews();
		tapRow(news.view, R.id.listview_event, 0);
		View detail = screen();
		assertEquals("Coral Bay preview weekend", text(detail, R.id.txt_tittle));
		assertEquals("06 Dec 2014", text(detail, R.id.txt_date));
		waitUntil(() -> showsImage(detail));

		tap(detail, R.id.img_calender);
		assertEquals("The event has been added by Calender!", ShadowToast.getTextOfLatestToast());
		ContentValues event = CalendarProvider.events.get(0);
		assertEquals("Coral Bay preview weekend", event.getAsString(CalendarContract.Events.TITLE));
		assertEquals("3", event.getAsString(CalendarContract.Events.CALENDAR_ID));
		Calendar at = start(event);
		// The event starts at 05:00 on 6 December 2014, in the default time zone.
		assertEquals(List.of(2014, Calendar.DECEMBER, 6, 5, 0), List.of(at.get(Calendar.YEAR), at.get(Calendar.MONTH),
				at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));

		tap(detail, R.id.img_route);
		AlertDialog route = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 of the route dialog opens a Waze link, item 1 a Google Maps link.
		shadowOf(route).clickOnItem(0);
		Intent waze = nextStarted();
		assertEquals(Intent.ACTION_VIEW, waze.getAction());
		assertEquals("https://waze.com/ul?ll=1.7342,104.0215&navigate=yes", waze.getDataString());
		tap(detail, R.id.img_route);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("http://maps.google.com/maps?saddr=&daddr=1.7342,104.0215",
				nextStarted().getDataString());
	}

	@Test
	public void eventFromHomeLandsInTheCalendarOnItsDate() {
		Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
		launch();
		openFromHome("NE204");
		assertEquals("EVENTS_DETAIL_HOME", MyActivity.currentPage);
		assertEquals("2014-12-06", text(screen(), R.id.txt_date));
		tap(screen(), R.id.img_calender);
		Calendar at = start(CalendarProvider.events.get(0));
		assertEquals(List.of(2014, Calendar.DECEMBER, 6, 5), List.of(at.get(Calendar.YEAR), at.get(Calendar.MONTH),
				at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY)));
	}

	@Test
	public void eventOnADeviceWithoutACalendarIsNotAdded() {
		Robolectric.setupContentProvider(NoCalendarProvider.class, CalendarContract.AUTHORITY);
		launch();
		tapRow(openNews().view, R.id.listview_event, 0);
		tap(screen(), R.id.img_calender);
		// With no calendar found the success toast never shows.
		assertFalse(ShadowToast.showedToast("The event has been added by Calender!"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void newsAndEventsWhoseImagesTheServerLacksOpenWithoutThem() throws Exception {
		// Keeps the original feed, which is put back in the finally block.
		String data = withMissingImages("newsevents");
		try {
			launch();
			NewsEventFragment news = openNews();
			for (int list : new int[] { R.id.listview_news, R.id.listview_event }) {
				tapRow(news.view, list, 0);
				// The first visit lets the failed image load finish; the second checks that the
				// detail opens without an image.
				settle();
				tap(screen(), R.id.img_back);
				tapRow(news.view, list, 0);
				assertFalse(showsImage(screen()));
				tap(screen(), R.id.img_back);
			}
		} finally {
			server.replaceData("newsevents", data);
		}
	}

	@Test
	public void newsNamedInTheStartIntentOpensOnceTheFeedIsRead() {
		// The news id arrives as an extra on the splash intent, and the detail opens only after
		// the feed has been read.
		startMain(splash().putExtra("targetNewsId", "202"));
		waitUntil(() -> "NEWS_DETAIL".equals(MyActivity.currentPage));
		idle();
		assertEquals("Harbour Point handover begins", text(screen(), R.id.txt_tittle));
		assertEquals("15 Oct 2014", text(screen(), R.id.txt_date));
	}

	@Test
	public void guidesListOpensADetailAndBackReturns() {
		launch();
		tapMenu("Guides");
		GuidesFragment guides = MyActivity.guidesFragment;
		ListView list = (ListView) guides.rootView.findViewById(R.id.listview_guides);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertEquals("The sale and purchase agreement", ((GuideItem) list.getAdapter().getItem(1)).title);

		tapRow(guides.rootView, R.id.listview_guides, 1);
		assertEquals("FRAGMENT_GUIDES_DETAILS", MyActivity.currentPage);
		View detail = screen();
		assertEquals("The sale and purchase agreement", text(detail, R.id.txt_tittle));
		assertTrue(text(detail, R.id.txt_description).startsWith("The SPA is signed within 14 days"));

		tap(detail, R.id.img_back);
		assertEquals("FRAGMENT_GUIDES", MyActivity.currentPage);
		// Back returns to the same guides fragment, with its four rows still loaded.
		assertTrue(guides.isVisible());
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void badgesKeepReadItemsAcrossVisitsAndAnEmptyFeedSaysSo() {
		launch();
		NewsEventFragment news = openNews();
		for (int i = 0; i < 3; i++) {
			tapRow(news.view, R.id.listview_news, i);
			tap(screen(), R.id.img_back);
		}
		// Reading all three news items hides the news badge.
		assertEquals(View.GONE, news.view.findViewById(R.id.tv_news).getVisibility());
		tap(news.view, R.id.img_back);

		NewsEventFragment again = openNews();
		// The read state outlives the visit: the badge stays hidden, the events badge still counts
		// 3, and the row is flagged as read.
		assertEquals(View.GONE, again.view.findViewById(R.id.tv_news).getVisibility());
		assertEquals("3", text(again.view, R.id.tv_events));
		ListView rows = (ListView) again.view.findViewById(R.id.listview_news);
		assertTrue(((NewsItem) rows.getAdapter().getItem(0)).isRead);

		tap(again.view, R.id.img_back);
		MyActivity.database.deleteAll("t_news_event");
		// With the stored feed deleted and the server base pointed at an address the test expects
		// to fail, there is nothing to list and the page says so.
		Globarvar.setServerBase("http://127.0.0.1:9/");
		tapMenu("newsEvent");
		waitUntil(() -> ShadowToast.showedToast("No information available! Please try again later."));
	}
}
