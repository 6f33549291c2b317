/*
 * Drives the Calculator screen of the launched app through its side menu, checking the loan
 * calculator against sliders, typed dialogs and its monthly schedule, and the stamp-duty
 * calculator against compute, reset and disclaimer actions. Every test calls openCalculator first,
 * which sets root, and the private helpers read or change views under that root, so they depend on
 * that order. Inputs go through the base class's tap, answer and swipe so that posted work runs as
 * on a device. Results are read back as shown text, toasts and the ring view's progress field.
 */
package com.galvitia.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Calculator: the loan and stamp-duty jobs from the side menu. */
public class CalculatorJobsTest extends AppTestBase {

	/**
	 * Set by openCalculator and null before it; slide, scheduleRow and assertResult all look up
	 * views under it.
	 */
	private View root;

	/**
	 * launch waits for the start-up syncs and tapMenu settles before tapping; the currentPage
	 * check proves the tap switched screens.
	 */
	private View openCalculator() {
		launch();
		tapMenu("Calculator");
		root = MyActivity.calculatorFragment.rootView;
		assertEquals("CALCULATOR", MyActivity.currentPage);
		return root;
	}

	/** Moves a slider as a drag does: progress changes, then the drag ends. */
	private void slide(int id, int progress) {
		SeekBar bar = (SeekBar) root.findViewById(id);
		// The listener is called directly around setProgress, since setProgress alone fires only
		// onProgressChanged, not the start and stop callbacks of a drag.
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		bar.setProgress(progress);
		listener.onStopTrackingTouch(bar);
		idle();
	}

	/**
	 * The row is built from the adapter with no convertView, so positions off screen, such as 300,
	 * work too; position 0 is the header.
	 */
	private String[] scheduleRow(int position) {
		ListView list = (ListView) root.findViewById(R.id.listview_cal);
		View row = list.getAdapter().getView(position, null, list);
		return new String[] { text(row, R.id.txt_month), text(row, R.id.txt_principlee), text(row, R.id.txt_Interest),
				text(row, R.id.txt_balance) };
	}

	private void assertResult(String instalment, String interest, String principal, int ring) {
		assertEquals(instalment, text(root, R.id.txt_result));
		assertEquals(interest, text(root, R.id.txt_interest));
		assertEquals(principal, text(root, R.id.txt_principle));
		// The ring value is read by reflection from the field named currentProgress of the view
		// ts.
		assertEquals(ring, (int) (Integer) ReflectionHelpers.getField(root.findViewById(R.id.ts), "currentProgress"));
	}

	@Test
	public void loanFollowsSlidersAndDialogsAndListsItsSchedule() {
		openCalculator();
		assertEquals("RM 100,000", text(root, R.id.txt_amount));
		assertEquals("6.85", text(root, R.id.txt_interest_rate));
		assertEquals("35 Years", text(root, R.id.txt_loan_period));

		// Slider units: amount in thousands (250 gives RM 250,000), rate in hundredths (450 gives
		// 4.5), period in years.
		slide(R.id.seekbar_amount, 250);
		slide(R.id.seekbar_interest_rate, 450);
		slide(R.id.seekbar_loan_period, 30);
		assertEquals("RM 250,000", text(root, R.id.txt_amount));
		assertEquals("4.5", text(root, R.id.txt_interest_rate));
		assertEquals("30 Years", text(root, R.id.txt_loan_period));
		// 250,000 at 4.5 % over 360 months: 1,266.71 a month, of which 694.44 principal on average
		assertResult("1,266.71", "572.27", "694.44", 54);

		tap(root, R.id.txt_amount);
		// The amount dialog opens prefilled with the current value as a plain number, without RM
		// or grouping.
		assertEquals("250000", ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());
		answer("Amount", "300000");
		tap(root, R.id.txt_interest_rate);
		answer("Annual Interest Rate", "3.75");
		tap(root, R.id.txt_loan_period);
		answer("Year", "25");
		assertEquals("RM 300,000", text(root, R.id.txt_amount));
		assertEquals("3.75", text(root, R.id.txt_interest_rate));
		assertEquals("25 Years", text(root, R.id.txt_loan_period));
		// Typed values move the sliders back, in the same units as above.
		assertEquals(300, ((SeekBar) root.findViewById(R.id.seekbar_amount)).getProgress());
		assertEquals(375, ((SeekBar) root.findViewById(R.id.seekbar_interest_rate)).getProgress());
		assertEquals(25, ((SeekBar) root.findViewById(R.id.seekbar_loan_period)).getProgress());
		// 300,000 over 300 months gives 1,000.00 principal on average and 1,542.39 − 1,000.00 =
		// 542.39 interest; the ring 64 matches 1,000.00 / 1,542.39 ≈ 64.8 % cut to a whole number,
		// as 694.44 / 1,266.71 ≈ 54.8 % gave 54 above.
		assertResult("1,542.39", "542.39", "1,000.00", 64);

		View schedule = root.findViewById(R.id.listview_cal);
		assertEquals(View.GONE, schedule.getVisibility());
		tap(root, R.id.img_arrow_right);
		assertEquals(View.VISIBLE, schedule.getVisibility());
		// The ring is made INVISIBLE, not GONE, while the schedule shows.
		assertEquals(View.INVISIBLE, root.findViewById(R.id.ts).getVisibility());
		// a header and one row a month; the first month pays 937.50 interest on 300,000 at 3.75 %
		assertEquals(1 + 300, ((ListView) schedule).getAdapter().getCount());
		assertEquals("Month,Principal,Interest,Balance", String.join(",", scheduleRow(0)));
		// The cells are joined with commas, so this reads month 1, principal 604.89, interest
		// 937.5 and balance 299,395.11: 604.89 + 937.50 = 1,542.39 and 300,000 − 604.89 =
		// 299,395.11.
		assertEquals("1,604.89,937.5,299,395.11", String.join(",", scheduleRow(1)));
		assertEquals("300", scheduleRow(300)[0]);
		// Grouping commas are stripped before parsing; the final balance need only be within a
		// cent of zero.
		assertEquals(0, Double.parseDouble(scheduleRow(300)[3].replace(",", "")), 0.01);

		tap(root, R.id.image_arrowleft2);
		assertEquals(View.GONE, schedule.getVisibility());
		assertEquals(View.VISIBLE, root.findViewById(R.id.ts).getVisibility());
		// A right-to-left swipe opens the schedule and a left-to-right one closes it and brings
		// the result back.
		swipe(root.findViewById(R.id.rl_loan_calculator), 300, 50);
		assertEquals(View.VISIBLE, schedule.getVisibility());
		swipe(root.findViewById(R.id.rl_loan_calculator), 50, 300);
		assertEquals(View.GONE, schedule.getVisibility());
		assertEquals(View.VISIBLE, root.findViewById(R.id.rl_result).getVisibility());
	}

	@Test
	public void stampDutyComputesResetsAndShowsDisclaimers() {
		openCalculator();
		tap(root, R.id.img_cal_stamp);
		assertEquals(View.VISIBLE, root.findViewById(R.id.rl_stamp).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.rl_loan_progressbar).getVisibility());
		assertTrue(text(root, R.id.snp_rates2_text).startsWith("First RM 100,000.00 = 1%"));

		// Computing before any amount is entered only shows the toast.
		tap(root, R.id.cal_btn_stamp);
		assertEquals("Please fill in the necessary information to compute the result.", ShadowToast.getTextOfLatestToast());

		tap(root, R.id.cal_relative_propamount);
		answer("Property Amount", "1000000");
		assertEquals("1,000,000.00", text(root, R.id.cal_text_propamount_detail));
		// The brackets add up to 1,000 + 8,000 + 15,000 = 24,000; the shown result starts with a
		// space.
		tap(root, R.id.cal_btn_stamp);
		// 1 % of the first 100,000, 2 % up to 500,000, 3 % of the next 500,000
		assertEquals(" 24,000.00", text(root, R.id.cal_stampduty_RM_amount));

		tap(root, R.id.cal_btn_stampreset);
		assertEquals("", text(root, R.id.cal_text_propamount_detail));
		assertEquals("", text(root, R.id.cal_stampduty_RM_amount));
		// Cleared so the next check sees a toast from this tap, not the identical one shown
		// earlier.
		ShadowToast.reset();
		tap(root, R.id.cal_btn_stamp);
		assertEquals("Please fill in the necessary information to compute the result.", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(root, R.id.cal_stampduty_RM_amount));

		// The disclaimer is reached once from the stamp panel and once from the loan panel.
		tap(root, R.id.txt_disclaimer_rl);
		assertDisclaimerOpensAndCloses();
		tap(root, R.id.img_cal_loan);
		assertEquals(View.VISIBLE, root.findViewById(R.id.rl_loan_progressbar).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.rl_stamp).getVisibility());
		tap(root, R.id.txt_disclaimer);
		assertDisclaimerOpensAndCloses();
	}

	private static void assertDisclaimerOpensAndCloses() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Disclaimer", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Reasonable efforts are made"));
		// press also asserts that the dialog closed.
		press(DialogInterface.BUTTON_POSITIVE);
	}

	/** Each typed dialog's empty, partial and range checks, and the bounds it still takes. */
	@Test
	public void typedDialogsRejectEmptyAndOutOfRangeValues() {
		openCalculator();
		String empty = "Please fill in the necessary information to compute the result.";
		// Each row holds the dialog title, the typed text and the toast expected.
		String[][] cases = {
				{ "Amount", "", empty }, { "Amount", "999", "Less than 1000 value are not acceptable for calculation." },
				{ "Amount", "100001000", "The amount must not exceed 100 million" },
				{ "Amount", "999.5", "Less than 1000 value are not acceptable for calculation." },
				{ "Amount", "3000000000", "The amount must not exceed 100 million" },
				{ "Annual Interest Rate", "", empty }, { "Annual Interest Rate", "0", "0 value are not acceptable for calculation." },
				{ "Annual Interest Rate", ".", "0 value are not acceptable for calculation." },
				{ "Annual Interest Rate", "10", "Sorry interest cannot exceed 9.9." },
				{ "Annual Interest Rate", "99999999999", "Sorry interest cannot exceed 9.9." },
				{ "Year", "", empty }, { "Year", "-", empty }, { "Year", "0", "Less than 0 value are not acceptable for calculation." },
				{ "Year", "41", "Sorry Year cannot exceed 40 year." } };
		for (String[] c : cases) {
			ShadowToast.reset();
			// The title picks the view whose tap opens that dialog.
			tap(root, c[0].equals("Amount") ? R.id.txt_amount : c[0].equals("Year") ? R.id.txt_loan_period : R.id.txt_interest_rate);
			answer(c[0], c[1]);
			// The failure message names the dialog and the input.
			assertEquals(c[0] + " '" + c[1] + "'", c[2], ShadowToast.getTextOfLatestToast());
		}
		// No rejected entry changed the defaults.
		assertEquals("RM 100,000", text(root, R.id.txt_amount));
		assertEquals("6.85", text(root, R.id.txt_interest_rate));
		assertEquals("35 Years", text(root, R.id.txt_loan_period));

		ShadowToast.reset();
		tap(root, R.id.txt_amount);
		answer("Amount", "1000");
		tap(root, R.id.txt_interest_rate);
		answer("Annual Interest Rate", "9.99");
		tap(root, R.id.txt_loan_period);
		answer("Year", "40");
		// The bounds 1000, 9.99 and 40 are all taken without a toast.
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals("RM 1,000", text(root, R.id.txt_amount));
		assertEquals("9.99", text(root, R.id.txt_interest_rate));
		assertEquals("40 Years", text(root, R.id.txt_loan_period));
		tap(root, R.id.txt_interest_rate);
		answer("Annual Interest Rate", "3.");
		// A trailing point is accepted and shown with one decimal.
		assertEquals("3.0", text(root, R.id.txt_interest_rate));

		tap(root, R.id.img_cal_stamp);
		tap(root, R.id.cal_relative_propamount);
		answer("Property Amount", "");
		assertEquals(empty, ShadowToast.getTextOfLatestToast());
		tap(root, R.id.cal_relative_propamount);
		answer("Property Amount", "0");
		assertEquals("0 value are not acceptable for calculation.", ShadowToast.getTextOfLatestToast());
		tap(root, R.id.cal_relative_propamount);
		answer("Property Amount", "-");
		assertEquals(empty, ShadowToast.getTextOfLatestToast());
		// None of the three property entries set an amount.
		assertEquals("", text(root, R.id.cal_text_propamount_detail));
	}
}
