/*
 * Drives My Collection through the running app: adding a property on its info and rental tabs, the
 * price and rent dialogs, viewing, editing and deleting a saved row, scrolling, the GPS button and
 * map link, notes, and the first-run tutorial. Most tests set the tutorial flag before opening the
 * page so the list, not the tutorial flipper, is on screen. openRow stores the detail screen's
 * view in root, and shown, assertTasks and the note helpers read from it, so it must run first.
 * Some tests seed rows through MyActivity.database, and results are checked by reading
 * t_myCollection and t_myCollection_task back.
 */
package com.galvitia.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My Collection: the user's own properties, their rental data and notes. */
public class CollectionJobsTest extends AppTestBase {

	/**
	 * View of the detail page, set by each openRow call; every id lookup on the detail screen goes
	 * through it, so it must be re-read after leaving and reopening a row.
	 */
	private View root;

	/** Launches, marks the tutorial as seen (a returning user) and opens My Collection. */
	private ListView openCollection() {
		launch();
		// Without this flag the tutorial flipper covers the page and rl_wholescreen stays GONE, as
		// the tutorial test shows, so the list could not be clicked.
		MyActivity.app.saveTutorialCollection("yes");
		tapMenu("myCollection");
		assertEquals("My_COLLECTION", MyActivity.currentPage);
		return collectionList();
	}

	private static ListView collectionList() {
		// Reads whatever fragment is current, so it only works on the collection page; tests call
		// it again after navigating back instead of reusing an earlier ListView.
		return (ListView) MyActivity.currentFragment.getView().findViewById(R.id.listview_collection);
	}

	/** Titles of the list rows, the add row as "+". */
	private static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		// Walks the adapter rather than the child views, so rows scrolled off screen are counted
		// too.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			CollectionItem item = (CollectionItem) list.getAdapter().getItem(i);
			out.add(item.type.equals("addbutton") ? "+" : item.title);
		}
		return out;
	}

	private void openRow(ListView list, int position) {
		// On an empty collection position 0 is the add row, which opens a blank detail page in
		// write mode.
		clickItem(list, position);
		assertEquals("My_COLLECTION_DETAIL", MyActivity.currentPage);
		root = MyActivity.myCollectionDetailFragment.getView();
	}

	private boolean shown(int id) {
		// isShown is true only when the view and all its ancestors are visible, which tells the
		// read panel from the write panel even when both exist in the layout.
		return root.findViewById(id).isShown();
	}

	/**
	 * month0 is zero-based, as DatePicker takes it: pickDate(2015, 2, 14) is expected to show
	 * "14/03/2015".
	 */
	private static void pickDate(int year, int month0, int day) {
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.updateDate(year, month0, day);
		tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/**
	 * Fails unless the table holds exactly one row, so a save that inserted a second row instead
	 * of updating is caught; the cursor is closed before returning.
	 */
	private static ContentValues onlyRow(String table) {
		Cursor c = MyActivity.database.selectAll(table);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		ContentValues row = new ContentValues();
		android.database.DatabaseUtils.cursorRowToContentValues(c, row);
		c.close();
		return row;
	}

	private static int count(String table) {
		Cursor c = MyActivity.database.selectAll(table);
		int n = c.getCount();
		c.close();
		return n;
	}

	/**
	 * Inserts a fully filled property straight into the table, skipping the form; the returned row
	 * id is compared with p_id later.
	 */
	private static long savedProperty(String name, String rented) {
		ContentValues v = new ContentValues();
		v.put("propertyName_Info", name);
		v.put("address_Info", "8 Jalan Ampang");
		v.put("gps_Info", "3.158 , 101.712");
		v.put("purchasePrice_Info", "RM 600,000");
		v.put("datePurchase_Info", "02/01/2014");
		v.put("notes_Info", "Freehold");
		v.put("rented_Rental", rented);
		v.put("rentalAmount_Rental", "RM 2,000");
		v.put("tenantName_Rental", "Mei Ling");
		v.put("tenancyStart_Rental", "01/02/2014");
		v.put("tenancyPeriod_Rental", "1 year");
		v.put("notes_Rental", "Deposit paid");
		return MyActivity.database.insert("t_myCollection", v);
	}

	@Test
	public void addPropertyChecksNameAndAddressThenSavesBothTabs() {
		ListView list = openCollection();
		// An empty collection holds only the add row.
		assertEquals(List.of("+"), rows(list));
		openRow(list, 0);
		assertTrue(shown(R.id.rl_info_write));
		assertTrue(shown(R.id.img_done));
		assertEquals("", text(root, R.id.ed_propername));

		tap(root, R.id.img_done);
		// Done with an empty name raises the name alert first; the address is checked only once a
		// name is present.
		assertEquals("Please enter Property Name.", press(DialogInterface.BUTTON_POSITIVE));
		type(root, R.id.ed_propername, "Sunway Villa");
		tap(root, R.id.img_done);
		assertEquals("Please enter Property Address.", press(DialogInterface.BUTTON_POSITIVE));
		// Neither failed validation writes a row.
		assertEquals(0, count("t_myCollection"));

		type(root, R.id.ed_address, "12 Jalan Kiara");
		type(root, R.id.ed_gps_latidute, "3.139");
		type(root, R.id.ed_gps_longitude, "101.6869");
		tap(root, R.id.ed_purchaseprice);
		// Prices are entered through a dialog and shown with an "RM" prefix and thousands
		// separators: 450000 becomes "RM 450,000".
		answer("Purchase Price", "450000");
		assertEquals("RM 450,000", text(root, R.id.ed_purchaseprice));
		tap(root, R.id.ed_datepurchase);
		pickDate(2015, 2, 14);
		assertEquals("14/03/2015", text(root, R.id.ed_datepurchase));
		type(root, R.id.ed_note, "Corner lot");

		// Switching tabs keeps what was typed on the info tab, since one Done later saves both
		// tabs into a single row.
		tap(root, R.id.img_rental);
		assertTrue(shown(R.id.rl_rental_write));
		// This choice is what ends up stored as "NO" in rented_Rental.
		tap(root, R.id.img_no_rental);
		tap(root, R.id.ed_amount);
		answer("Rented Amount", "1500");
		assertEquals("RM 1,500", text(root, R.id.ed_amount));
		type(root, R.id.ed_tenantname, "Ahmad");
		tap(root, R.id.ed_startdate);
		pickDate(2015, 3, 1);
		assertEquals("01/04/2015", text(root, R.id.ed_startdate));
		type(root, R.id.ed_tenacyperiod, "2 years");
		type(root, R.id.ed_note_rental, "Furnished");

		tap(root, R.id.img_done);
		ContentValues row = onlyRow("t_myCollection");
		assertEquals("Sunway Villa", row.getAsString("propertyName_Info"));
		assertEquals("12 Jalan Kiara", row.getAsString("address_Info"));
		// Latitude and longitude typed separately are joined with " , " into one column.
		assertEquals("3.139 , 101.6869", row.getAsString("gps_Info"));
		assertEquals("RM 450,000", row.getAsString("purchasePrice_Info"));
		assertEquals("14/03/2015", row.getAsString("datePurchase_Info"));
		assertEquals("Corner lot", row.getAsString("notes_Info"));
		assertEquals("NO", row.getAsString("rented_Rental"));
		assertEquals("RM 1,500", row.getAsString("rentalAmount_Rental"));
		assertEquals("Ahmad", row.getAsString("tenantName_Rental"));
		assertEquals("01/04/2015", row.getAsString("tenancyStart_Rental"));
		assertEquals("2 years", row.getAsString("tenancyPeriod_Rental"));
		assertEquals("Furnished", row.getAsString("notes_Rental"));
		// After a save the page turns read-only and shows the edit button.
		assertTrue(shown(R.id.img_edit));

		tap(root, R.id.img_back);
		assertEquals("My_COLLECTION", MyActivity.currentPage);
		// The new property is listed ahead of the add row.
		assertEquals(List.of("Sunway Villa", "+"), rows(collectionList()));
	}

	/** The price and rent dialogs: ten digits or more are refused, empty means RM 0, a fraction is ignored. */
	@Test
	public void priceAndRentDialogsRefuseTooLongAndZeroTheEmpty() {
		openRow(openCollection(), 0);
		String tooMuch = "more than 100,000,000 value are not acceptable for calculation.";
		tap(root, R.id.ed_purchaseprice);
		// Nine digits are accepted and formatted: 999999999 shows as "RM 999,999,999".
		answer("Purchase Price", "999999999");
		assertEquals("RM 999,999,999", text(root, R.id.ed_purchaseprice));
		tap(root, R.id.ed_purchaseprice);
		// Reopening the dialog prefills the raw digits, without the prefix or separators.
		assertEquals("999999999", ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());
		// Ten digits are refused with a toast.
		answer("Purchase Price", "1000000000");
		assertEquals(tooMuch, ShadowToast.getTextOfLatestToast());
		tap(root, R.id.ed_purchaseprice);
		answer("Purchase Price", "12.5");
		// A fractional entry changes nothing, so the earlier value is still shown.
		assertEquals("RM 999,999,999", text(root, R.id.ed_purchaseprice));
		tap(root, R.id.ed_purchaseprice);
		answer("Purchase Price", "");
		// An empty answer sets the price to zero rather than leaving the old value.
		assertEquals("RM 0", text(root, R.id.ed_purchaseprice));

		tap(root, R.id.img_rental);
		tap(root, R.id.ed_amount);
		answer("Rented Amount", "2500");
		// Clears the toast from the purchase price check, so the next toast assertion can only
		// pass on a toast raised by the rent dialog.
		ShadowToast.reset();
		tap(root, R.id.ed_amount);
		assertEquals("2500", ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());
		answer("Rented Amount", "1234567890");
		assertEquals(tooMuch, ShadowToast.getTextOfLatestToast());
		// The refused ten-digit rent leaves the earlier "RM 2,500" in place.
		assertEquals("RM 2,500", text(root, R.id.ed_amount));
		tap(root, R.id.ed_amount);
		answer("Rented Amount", "12.5");
		assertEquals("RM 2,500", text(root, R.id.ed_amount));
		tap(root, R.id.ed_amount);
		answer("Rented Amount", "");
		assertEquals("RM 0", text(root, R.id.ed_amount));
	}

	@Test
	public void savedPropertyOpensReadOnlyEditsAndDeletes() {
		launch();
		// The row is seeded before the page opens, so the list shows it on first display.
		long id = savedProperty("Ampang Suites", "NO");
		MyActivity.app.saveTutorialCollection("yes");
		tapMenu("myCollection");
		ListView list = collectionList();
		assertEquals(List.of("Ampang Suites", "+"), rows(list));
		openRow(list, 0);
		// A saved row opens in read mode: edit is offered and done is hidden.
		assertTrue(shown(R.id.rl_info_read));
		assertTrue(shown(R.id.img_edit));
		assertFalse(shown(R.id.img_done));
		assertEquals(List.of("Ampang Suites", "8 Jalan Ampang", "3.158 , 101.712", "RM 600,000", "02/01/2014", "Freehold"),
				List.of(text(root, R.id.txt_proname_read), text(root, R.id.txt_address_read), text(root, R.id.txt_gps_read),
						text(root, R.id.txt_purchaseprice_read), text(root, R.id.txt_datepurchase_read), text(root, R.id.txt_note_read)));
		tap(root, R.id.img_rental);
		assertTrue(shown(R.id.rl_rental_read));
		assertEquals(List.of("NO", "RM 2,000", "Mei Ling", "01/02/2014", "1 year", "Deposit paid"),
				List.of(text(root, R.id.txt_rented_read), text(root, R.id.txt_amount_read), text(root, R.id.txt_tenantname_read),
						text(root, R.id.txt_tenancystartdate_read), text(root, R.id.txt_tenancyperiod_read), text(root, R.id.txt_note_rental_read)));

		// Returns to the info tab first, because the edit below is checked on info fields.
		tap(root, R.id.img_info);
		tap(root, R.id.img_edit);
		assertTrue(shown(R.id.rl_info_write));
		assertEquals("8 Jalan Ampang", text(root, R.id.ed_address));
		type(root, R.id.ed_address, "10 Jalan Ampang");
		tap(root, R.id.img_done);
		assertTrue(shown(R.id.rl_info_read));
		assertEquals("10 Jalan Ampang", text(root, R.id.txt_address_read));
		ContentValues row = onlyRow("t_myCollection");
		// Editing updates the existing row under the same p_id; onlyRow would fail if a second row
		// had been inserted.
		assertEquals(id, (long) row.getAsLong("p_id"));
		assertEquals("10 Jalan Ampang", row.getAsString("address_Info"));
		assertEquals("Ampang Suites", row.getAsString("propertyName_Info"));
		// Saving the info tab leaves the rental columns as they were.
		assertEquals("NO", row.getAsString("rented_Rental"));
		assertEquals("RM 2,000", row.getAsString("rentalAmount_Rental"));

		tap(root, R.id.img_delete_info);
		// Cancelling the confirmation keeps the row.
		assertEquals("Do you want to delete the property?", press(DialogInterface.BUTTON_NEGATIVE));
		assertEquals(1, count("t_myCollection"));
		tap(root, R.id.img_delete_info);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, count("t_myCollection"));
		// Deleting leaves the detail page and returns to a list holding only the add row.
		assertEquals("My_COLLECTION", MyActivity.currentPage);
		assertEquals(List.of("+"), rows(collectionList()));
	}

	/** Scrolls to the end and back to the top, past the add row, and gives the title shown on the top row. */
	private static String scrollBackFromEnd(ListView list) {
		// Scrolling by one list height each way is enough to pass the last row and come back; idle
		// lets the list lay out after each scroll.
		list.scrollListBy(list.getHeight());
		idle();
		list.scrollListBy(-list.getHeight());
		idle();
		// getChildAt(0) is the topmost visible row, not adapter position 0, so this checks that
		// the list really came back to the top.
		return text(list.getChildAt(0), R.id.txt_tittle);
	}

	@Test
	public void longListsScrollBackPastTheirAddRow() {
		launch();
		long id = 0;
		// Six rows are inserted so the list is longer than the screen; id keeps the last inserted
		// row's id.
		for (int i = 1; i <= 6; i++) {
			id = savedProperty("Unit " + i, "NO");
		}
		for (int i = 1; i <= 6; i++) {
			ContentValues note = new ContentValues();
			// Every note is tied to the last inserted property, the one shown at the top of the
			// list.
			note.put("id", id);
			note.put("tittle", "Note " + i);
			MyActivity.database.insert("t_myCollection_task", note);
		}
		MyActivity.app.saveTutorialCollection("yes");
		tapMenu("myCollection");
		ListView list = collectionList();
		// The top row is Unit 6, the last inserted, while its notes list starts with Note 1, the
		// first inserted.
		assertEquals("Unit 6", scrollBackFromEnd(list));
		openRow(list, 0);
		tap(root, R.id.img_task);
		assertEquals("Note 1", scrollBackFromEnd((ListView) root.findViewById(R.id.listview_collection_task)));
	}

	@Test
	public void gpsButtonFillsTheDeviceLocationAndMapLinkOpensMaps() {
		ListView list = openCollection();
		openRow(list, 0);
		tap(root, R.id.img_gpslocation);
		// With no last known location the GPS button shows a toast and leaves the fields empty.
		assertEquals("get location failed!", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(root, R.id.ed_gps_latidute));
		tap(root, R.id.img_gps_location);
		assertEquals("Cant get the location!", ShadowToast.getTextOfLatestToast());
		// The map link with no saved coordinates shows a toast and starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		tap(root, R.id.img_back);

		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(3.139);
		here.setLongitude(101.6869);
		here.setTime(System.currentTimeMillis());
		LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Gives the shadow LocationManager a GPS fix, then opens a fresh blank detail page to read
		// it.
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		openRow(collectionList(), 0);
		tap(root, R.id.img_gpslocation);
		assertEquals("3.139", text(root, R.id.ed_gps_latidute));
		assertEquals("101.6869", text(root, R.id.ed_gps_longitude));
		type(root, R.id.ed_propername, "Mont Kiara Loft");
		type(root, R.id.ed_address, "1 Jalan Kiara");
		tap(root, R.id.img_done);
		assertEquals("3.139 , 101.6869", onlyRow("t_myCollection").getAsString("gps_Info"));
		assertTrue(shown(R.id.img_gps_location));
		tap(root, R.id.img_gps_location);
		Intent maps = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, maps.getAction());
		// The maps link has an empty start address and the destination as "lat,lng" without the
		// spaces used in the stored column.
		assertEquals("http://maps.google.com/maps?saddr=&daddr=3.139,101.6869", maps.getDataString());
	}

	/**
	 * Same reading as rows, but for the notes list on the detail page; root must point at a detail
	 * page showing that list.
	 */
	private void assertTasks(String... titles) {
		ListView tasks = (ListView) root.findViewById(R.id.listview_collection_task);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < tasks.getAdapter().getCount(); i++) {
			TaskItem item = (TaskItem) tasks.getAdapter().getItem(i);
			shown.add(item.type.equals("addbutton") ? "+" : item.title);
		}
		assertEquals(List.of(titles), shown);
	}

	private void tapTask(int position) {
		clickItem((ListView) root.findViewById(R.id.listview_collection_task), position);
	}

	private void addNote(String title, String notes) {
		ListView tasks = (ListView) root.findViewById(R.id.listview_collection_task);
		// The add row is always last, so it is found by the adapter count.
		tapTask(tasks.getAdapter().getCount() - 1);
		assertTrue(shown(R.id.rl_task_add));
		type(root, R.id.ed_tittle_task_add, title);
		type(root, R.id.ed_note_task_add, notes);
		tap(root, R.id.img_done_task);
		// After Done the page shows the note's detail, and back returns to the listing.
		assertEquals(notes, text(root, R.id.txt_description_task_detail));
		tap(root, R.id.img_back);
	}

	private void editNote(int position, String notes) {
		// Only the notes text is replaced; the title stays as it was.
		tapTask(position);
		assertTrue(shown(R.id.rl_task_detail));
		tap(root, R.id.img_edit_task);
		type(root, R.id.ed_note_task_add, notes);
		tap(root, R.id.img_done_task);
		assertEquals(notes, text(root, R.id.txt_description_task_detail));
		tap(root, R.id.img_back);
	}

	private void deleteNote(int position) {
		tapTask(position);
		tap(root, R.id.img_delete);
		// Confirming with the positive button deletes the note and returns to the listing.
		assertEquals("Do you want to delete the note?", press(DialogInterface.BUTTON_POSITIVE));
		assertTrue(shown(R.id.rl_task_listing));
	}

	/**
	 * Each stored note becomes "id:tittle:description", so one comparison checks the owning
	 * property as well as the text.
	 */
	private static List<String> storedNotes() {
		List<String> out = new ArrayList<String>();
		Cursor c = MyActivity.database.selectAll("t_myCollection_task");
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			out.add(c.getString(c.getColumnIndex("id")) + ":" + c.getString(c.getColumnIndex("tittle")) + ":"
					+ c.getString(c.getColumnIndex("description")));
		}
		c.close();
		return out;
	}

	@Test
	public void notesBeforeAndAfterTheFirstSaveFollowListAndTable() {
		ListView list = openCollection();
		openRow(list, 0);
		tap(root, R.id.img_task);
		assertTrue(shown(R.id.rl_task_listing));
		assertTasks("+");
		// With both fields empty the title alert comes first; the notes alert shows once a title
		// is typed.
		tapTask(0);
		tap(root, R.id.img_done_task);
		assertEquals("Please enter Tittle.", press(DialogInterface.BUTTON_POSITIVE));
		type(root, R.id.ed_tittle_task_add, "Keys");
		tap(root, R.id.img_done_task);
		assertEquals("Please enter Notes.", press(DialogInterface.BUTTON_POSITIVE));
		tap(root, R.id.img_back);

		// a property not saved yet keeps its notes on the screen only
		addNote("Keys", "Two sets");
		addNote("Roof", "Leaks");
		// Position 1 is "Roof", added second.
		editNote(1, "Leaks at the back");
		assertEquals("Leaks at the back", ((TaskItem) ((ListView) root.findViewById(R.id.listview_collection_task)).getAdapter().getItem(1)).description);
		deleteNote(1);
		assertTasks("Keys", "+");
		// Nothing reaches the table while the property has no row.
		assertEquals(List.of(), storedNotes());

		tap(root, R.id.img_info);
		type(root, R.id.ed_propername, "Bangsar Flat");
		type(root, R.id.ed_address, "3 Jalan Telawi");
		tap(root, R.id.img_done);
		String id = onlyRow("t_myCollection").getAsString("p_id");
		// Saving the property writes the note still on screen under the new p_id; the deleted
		// "Roof" is not written.
		assertEquals(List.of(id + ":Keys:Two sets"), storedNotes());

		tap(root, R.id.img_task);
		assertTasks("Keys", "+");
		editNote(0, "One set left");
		// Once the property is saved, a note edit goes straight to the table.
		assertEquals(List.of(id + ":Keys:One set left"), storedNotes());
		addNote("Agent", "Call Tan");
		assertTasks("Keys", "Agent", "+");
		deleteNote(0);
		assertTasks("Agent", "+");
		// Deleting "Keys" removes its row from the table, leaving only "Agent".
		assertEquals(List.of(id + ":Agent:Call Tan"), storedNotes());
	}

	@Test
	public void tutorialFlipsToDoneOnceAndIsNotShownAgain() {
		launch();
		// The tutorial flag is not set here, so the tutorial opens and the arc menu is hidden.
		tapMenu("myCollection");
		MyCollectionFragment collection = MyActivity.myCollectionFragment;
		View screen = collection.getView();
		View flipper = screen.findViewById(R.id.ViewFlipper01);
		assertTrue(flipper.isShown());
		assertEquals(View.GONE, screen.findViewById(R.id.rl_wholescreen).getVisibility());
		assertEquals(View.GONE, MyActivity.arcMenu.getVisibility());
		View done = screen.findViewById(R.id.img_done);
		View done2 = screen.findViewById(R.id.img_done2);

		// Three left swipes (x 300 to 50) move from page 0 to 3; no done button shows before the
		// last page.
		for (int page = 1; page <= 3; page++) {
			assertFalse(done.isShown() || done2.isShown());
			swipe(flipper, 300, 50);
			assertEquals(page, collection.getPageIndex());
		}
		assertTrue(done.isShown() || done2.isShown());
		// A left swipe on the last page stays on page 3, and a right swipe goes back to 2.
		swipe(flipper, 300, 50);
		assertEquals(3, collection.getPageIndex());
		swipe(flipper, 50, 300);
		assertEquals(2, collection.getPageIndex());
		swipe(flipper, 300, 50);
		// Either of the two done buttons may be the one on screen, so the visible one is tapped.
		View shownDone = done.isShown() ? done : done2;
		tap(shownDone);
		assertFalse(flipper.isShown());
		assertTrue(screen.findViewById(R.id.rl_wholescreen).isShown());
		assertEquals(View.VISIBLE, MyActivity.arcMenu.getVisibility());

		tapMenu("Calculator");
		// The flag set by Done is kept, so returning to the page skips the tutorial.
		tapMenu("myCollection");
		View again = MyActivity.myCollectionFragment.getView();
		assertEquals(View.GONE, again.findViewById(R.id.ViewFlipper01).getVisibility());
		assertTrue(again.findViewById(R.id.rl_wholescreen).isShown());
	}
}
