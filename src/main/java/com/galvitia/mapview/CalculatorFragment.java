package com.galvitia.mapview;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import utils.FinanceCalculator;
import utils.TasksCompletedView;

/**
 * Loan and stamp duty calculator screen. The setters (setInterestRate, setPropertyAmount,
 * setLoanYears) change the fields and their labels but recompute nothing. updateResults must be
 * called to refresh the totals and chart, and buildAmortizationTable to refresh the schedule.
 */
public class CalculatorFragment extends Fragment {

	double propertyValue;
	double loanAmount;
	FinanceCalculator loanMath;
	double monthlyRate;
	double totalInterest;
	double totalRepaid;
	double monthlyInstalment;
	/**
	 * Held as the displayed figure, e.g. 6.85, not as a fraction.
	 */
	double interestRate;
	double averageMonthlyInterest;
	/**
	 * Kept paired with loanMonths: loanMonths = loanYears * 12, both here and in setLoanYears.
	 */
	int loanYears ;
	int loanMonths;
	private void setupViews(){
		
		// rootView must already be inflated, since every lookup in this method goes through it.
		rateTitleText = ((TextView)rootView.findViewById(R.id.snp_rates_text));
		rateDetailText = ((TextView)rootView.findViewById(R.id.snp_rates2_text));
		
		propertyAmountText = ((TextView)rootView.findViewById(R.id.cal_text_propamount_detail));
		stampDutyText = (TextView)rootView.findViewById(R.id.cal_stampduty_RM_amount);
		
		// init the loan calculator instance
		loanMath = new FinanceCalculator();
		
		// initial values pre-set
		loanAmount = 100000;
		// The initial rate matches setInterestRate(685) below, so the field and its label agree.
		interestRate = 6.85;
		loanYears = 35;
		// 35 years gives 420 months.
		loanMonths = loanYears * 12;
		
		// calculated monthly rate and total payment values
		monthlyRate = loanMath.toMonthlyRate(interestRate);
		// monthlyInstalment must exist before buildAmortizationTable below, which receives it as an
		// argument.
		monthlyInstalment = loanMath.compoundAmount(monthlyRate, loanAmount, loanMonths);
		
		// set the initial interest rate
		setInterestRate(685);
		
		// init results with initial value
		updateResults();
		
		// create a loop to calculate amortization schedule
		buildAmortizationTable(monthlyInstalment, loanAmount, interestRate, loanYears);
		
		// apply onFling
		gestureDetector = new GestureDetector(getActivity(), new FlingGestureListener(this));
		
		// handle the touch listener for cooporation with gestureDetector
		touchListener = new CalculatorTouchListener(this);
		
		// catch the onClick Event for INTEREST RATE
		((TextView)rootView.findViewById(R.id.txt_interest_rate)).setOnClickListener(new RateDialogClickListener(this));
		
		// catch the onClick Event for AMOUNT
		((TextView)rootView.findViewById(R.id.txt_amount)).setOnClickListener(new AmountDialogClickListener(this));
		
		// catch the onClick Event for LOAN PERIOD
		((TextView)rootView.findViewById(R.id.txt_loan_period)).setOnClickListener(new YearDialogClickListener(this));
				
		// catch the seekbar change listener
		((SeekBar)rootView.findViewById(R.id.seekbar_amount)).setOnSeekBarChangeListener(new AmountSeekBarListener(this));
		
		// catch the seekbar change listener
		((SeekBar)rootView.findViewById(R.id.seekbar_interest_rate)).setOnSeekBarChangeListener(new RateSeekBarListener(this));
		
		// catch the seekbar change listener
		((SeekBar)rootView.findViewById(R.id.seekbar_loan_period)).setOnSeekBarChangeListener(new YearSeekBarListener(this));
		
		// set texts of S&P Rates
		if(rateTitleText.getVisibility()!=View.GONE && rateDetailText.getVisibility()!=View.GONE){
			// The rate table is written only when neither view is GONE. A layout that hides either
			// view leaves both untouched.
			rateTitleText.setText("S&P Duty Rates");
			rateDetailText.setText("First RM 100,000.00 = 1% \n" +
									"Next RM 100,000.01 - RM 500,000.00 = 2% \n" +
									"Next RM 500,000.01 - RM 2,000,000.00 = 3% \n" +
									"Above RM 2,000,000.00 = 4%");
		}
		// Catch the Click Event for click S&P Duty Property Amount
		((LinearLayout) rootView.findViewById(R.id.cal_relative_propamount)).setOnClickListener(new RecalculateClickListener(this));
	
		// Catch the Click Event for click S&P Duty button
		((Button) rootView.findViewById(R.id.cal_btn_stamp)).setOnClickListener(new ResultDisplayClickListener(this));

		// set the chart view to screen width height
		TasksCompletedView chartView = (TasksCompletedView) rootView.findViewById(R.id.ts);
		ViewGroup.LayoutParams chartParams = chartView.getLayoutParams();
		// The height follows the screen width at a 1.63 ratio. A width of 1080 gives 662.57, and
		// the cast truncates it to 662.
		double chartHeight = MyActivity.screenWidth  / 1.63 ;
		chartParams.height = (int) chartHeight;
		chartView.setLayoutParams(chartParams);
		
		// set the result layout to screen width height
		RelativeLayout relativeResult = (RelativeLayout) rootView.findViewById(R.id.rl_result);
		ViewGroup.LayoutParams paramResult = relativeResult.getLayoutParams();
		// The result layout gets the same height as the chart, so both panes line up.
		paramResult.height = (int) chartHeight;
		relativeResult.setLayoutParams(paramResult);
		
		((TasksCompletedView) rootView.findViewById(R.id.ts)).setProgress(progressPercent);
		
		// catch the open of amortization
		((ImageView) rootView.findViewById(R.id.img_arrow_right)).setOnClickListener(new ShowAmortizationListener(this));
		
		// catch the open of result
		((ImageView) rootView.findViewById(R.id.image_arrowleft2)).setOnClickListener(new ShowResultListener(this));
		
		// catch the open of loan calculator
		((ImageView) rootView.findViewById(R.id.img_cal_loan)).setOnClickListener(new LoanTabClickListener(this));
		
		// let user click more tab to open stamp duty
		((ImageView) rootView.findViewById(R.id.img_cal_stamp)).setOnClickListener(new LoanTabListener(this));
		
		// let user click disclaimer to view disclaimer
		((TextView) rootView.findViewById(R.id.txt_disclaimer)).setOnClickListener(new RateDisclaimerListener(this));
		
		// let user click disclaimer to view disclaimer
		((TextView) rootView.findViewById(R.id.txt_disclaimer_rl)).setOnClickListener(new TermDisclaimerListener(this));
		
		// reset clicked for to default value
		((Button)rootView.findViewById(R.id.cal_btn_stampreset)).setOnClickListener(new ResetClickListener(this));
		
		// back button
		((ImageView) rootView.findViewById(R.id.img_back)).setOnClickListener(new ActionClickListener(this));
		
		// menu button
		((ImageView) rootView.findViewById(R.id.img_menu)).setOnClickListener(new PlayPauseClickListener(this));
		
		// pass the touch listener to LoanCalculator RelativeLayout
		((RelativeLayout) rootView.findViewById(R.id.rl_loan_calculator)).setOnTouchListener(touchListener);
		
		// allow longclick event
		((RelativeLayout) rootView.findViewById(R.id.rl_loan_calculator)).setLongClickable(true);
		
	}
	
	View rootView;
	
	TextView rateTitleText;
	TextView rateDetailText;
	TextView propertyAmountText;
	TextView stampDutyText;

	/**
	 * The application object is cast to Globarvar, so this needs an attached activity whose
	 * application is that class.
	 */
	private void trackScreenView(){
        // Get tracker.
        com.google.android.gms.b.l tracker = ((Globarvar) getActivity().getApplication()).getTracker(
            TrackerType.APP_TRACKER);
        // Set screen name.
        tracker.a("Calculator");
        // Send a screen view.
        tracker.a(new com.google.android.gms.b.g().a());
    }
	// make backup of amortization schedule values
	ArrayList<ScheduleRow> amortizationRows = new ArrayList<ScheduleRow>();
	
	// setInterestRate values
	final void setInterestRate(int paramValue){
		int value = paramValue;
        // A zero input becomes 1, so the rate is never below 0.01 from a zero. Negative values
        // pass through unchanged.
        if (value == 0) value = 1;
        
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(',');
        
        // The input is in hundredths: 685 becomes 6.85.
        interestRate = (double)value / 100.0d;
        // update interest rate text
        interestRateText = "" + (double) value / 100.0d;
        ((TextView)rootView.findViewById(R.id.txt_interest_rate)).setText("" + (double) value / 100.0d);
	}
	
	// Dialog POP UP
	final void showPropertyAmountDialog(){
        
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

		alert.setTitle("Property Amount");
		alert.setMessage("Please enter Property Amount");

		// Set an EditText view to get user input 
		final EditText input = new EditText(getActivity());
		// Signed and decimal input are both allowed. Any parsing is left to ResultInputOkListener.
		input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		
		input.setFocusable(true);
		
		alert.setView(input);

		alert.setPositiveButton("Ok", new ResultInputOkListener(this, input));
		
		alert.setNegativeButton("Cancel", new ResetCancelListener(this));

		AlertDialog dialog = alert.create();
		
		// The soft input mode is set after create() and before show(), so the keyboard opens with
		// the dialog.
		dialog.getWindow().setSoftInputMode(
			      WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		dialog.show();
	}
	
	// setPropertyAmount values
	final void setPropertyAmount(int paramValue){
		// The input counts thousands: 250 becomes a loanAmount of 250000, shown as "RM 250,000".
		int value = paramValue;
        if (value == 0) value = 1;
        
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(',');
        final DecimalFormat decimal = new DecimalFormat("###,###,###", symbols);
        
        // value * 1000 is int arithmetic, so inputs above 2147483 wrap around before reaching the
        // double.
        loanAmount = value * 1000;
        // update amount text
        ((TextView)rootView.findViewById(R.id.txt_amount)).setText("RM " + decimal.format(value * 1000));
	}
	
	// update Results
	final void updateResults(){
		
		// The monthly rate and monthlyInstalment are recomputed first, because the setters change
		// interestRate, loanAmount and loanMonths without doing so.
		monthlyRate = loanMath.toMonthlyRate(interestRate);
		monthlyInstalment = loanMath.compoundAmount(monthlyRate, loanAmount, loanMonths);
		
		totalRepaid = loanMath.multiply(loanMonths, monthlyInstalment);
		totalInterest = loanMath.subtract(totalRepaid,loanAmount);
		averageMonthlyInterest = loanMath.divideDifference(loanMonths, totalRepaid,loanAmount);
		
		final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		symbols.setGroupingSeparator(',');
		final DecimalFormat decimal = new DecimalFormat("###,###.00", symbols);
		
		((TextView)rootView.findViewById(R.id.txt_result)).setText(decimal.format(monthlyInstalment));
		((TextView)rootView.findViewById(R.id.txt_interest)).setText(decimal.format(averageMonthlyInterest));
		((TextView)rootView.findViewById(R.id.txt_principle)).setText(decimal.format(monthlyInstalment - averageMonthlyInterest));
		
		// This is the principal share of monthlyInstalment as a whole percent, truncated. With a
		// monthlyInstalment of 1000 and averageMonthlyInterest of 400 it gives 60. A monthlyInstalment of 0 divides a
		// double by zero: the cast turns NaN into 0 and an infinity into an int limit.
		progressPercent = (int)((monthlyInstalment - averageMonthlyInterest) / (monthlyInstalment/100));
		((TasksCompletedView) rootView.findViewById(R.id.ts)).setProgress(progressPercent);
	}
	
	// switch result view
	final void switchResultView(int whichView){
		// 1 shows the chart and totals, 2 shows the amortization list, and any other value does
		// nothing. The chart's visibility acts as the state, so repeating the current view is a
		// no-op.
		if(whichView == 1 && ((TasksCompletedView)rootView.findViewById(R.id.ts)).getVisibility() != View.VISIBLE){
			
			((ListView)rootView.findViewById(R.id.listview_cal)).setVisibility(View.GONE);
			((ImageView) rootView.findViewById(R.id.image_arrowleft2)).setVisibility(View.INVISIBLE);
			
			((TasksCompletedView)rootView.findViewById(R.id.ts)).setVisibility(View.VISIBLE);
			 ((TextView)rootView.findViewById(R.id.text_principle)).setVisibility(View.VISIBLE);
			((TextView)rootView.findViewById(R.id.txt_principle)).setVisibility(View.VISIBLE);
			((ImageView) rootView.findViewById(R.id.img_arrow_right)).setVisibility(View.VISIBLE);
			((TextView)rootView.findViewById(R.id.text_interest)).setVisibility(View.VISIBLE);
			((TextView)rootView.findViewById(R.id.txt_interest)).setVisibility(View.VISIBLE);
			((RelativeLayout)rootView.findViewById(R.id.rl_result)).setVisibility(View.VISIBLE);
			((RelativeLayout)rootView.findViewById(R.id.rl_cal_bottom)).setVisibility(View.VISIBLE);
			((RelativeLayout)rootView.findViewById(R.id.rl_pointer_amortization)).setVisibility(View.GONE);
			((RelativeLayout)rootView.findViewById(R.id.rl_pointer_loan)).setVisibility(View.VISIBLE);
		}else if(whichView == 2 && ((TasksCompletedView)rootView.findViewById(R.id.ts)).getVisibility() == View.VISIBLE){
		
			((ListView)rootView.findViewById(R.id.listview_cal)).setVisibility(View.VISIBLE);
			((ImageView) rootView.findViewById(R.id.image_arrowleft2)).setVisibility(View.VISIBLE);
			
			((TasksCompletedView)rootView.findViewById(R.id.ts)).setVisibility(View.INVISIBLE);
			((TextView)rootView.findViewById(R.id.text_principle)).setVisibility(View.INVISIBLE);
			((TextView)rootView.findViewById(R.id.txt_principle)).setVisibility(View.INVISIBLE);
			((ImageView) rootView.findViewById(R.id.img_arrow_right)).setVisibility(View.INVISIBLE);
			((TextView)rootView.findViewById(R.id.text_interest)).setVisibility(View.INVISIBLE);
			((TextView)rootView.findViewById(R.id.txt_interest)).setVisibility(View.INVISIBLE);
			((RelativeLayout)rootView.findViewById(R.id.rl_result)).setVisibility(View.INVISIBLE);
			((RelativeLayout)rootView.findViewById(R.id.rl_cal_bottom)).setVisibility(View.INVISIBLE);
			((RelativeLayout)rootView.findViewById(R.id.rl_pointer_amortization)).setVisibility(View.VISIBLE);
			((RelativeLayout)rootView.findViewById(R.id.rl_pointer_loan)).setVisibility(View.GONE);
		}
	}
	
	// create amortization schedule
	final void buildAmortizationTable( double monthlyInstalment, double startingLoanAmount,double interestRate,int paymentCount) {
		        // paymentCount is in years and is multiplied by 12 below. monthlyInstalment is used as
		        // the fixed amount paid each month. With r = toMonthlyRate(interestRate), month
		        // i's interest is r times the closed-form balance after i - 1 payments:
		        // P(1+r)^(i-1) - ((1+r)^(i-1) - 1) * monthlyInstalment / r.
		        double principalPayment;   // Part of monthlyInstalment that goes to
		                                   // repaying principal.
		        
		        double monthlyInterestPayment; // Part of monthlyInstalment that 
		                                       // goes to monthlyInterestPayment.
		         
		        double remainingLoanDebt; // Remaining loan debt after each payment.
		        // The +1 makes the loop run for months 1 through paymentCount * 12. For 35 years
		        // that is 420 rows after the header.
		        int paymentsTobeMade = paymentCount * 12 + 1; // PaymentMade and Months is translated here
		        // clear items
		        amortizationRows.clear();
		        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		        symbols.setGroupingSeparator(',');
		        final DecimalFormat decimal = new DecimalFormat("###,###,###.##", symbols);
		        
		        // header row
		        amortizationRows.add(new ScheduleRow(this, "Month", "Principal", "Interest", "Balance"));
		        // The header row sits at list position 0, so position k holds month k.
		        remainingLoanDebt = startingLoanAmount; // Set remainingLoanDebt to the initial value.
		        for (int i = 1; i < paymentsTobeMade; i++) {
		           // monthlyInterestPayment is part of monthlyInstalment that goes to interest.
		           monthlyInterestPayment = -(-startingLoanAmount * Math.pow(1 + loanMath.toMonthlyRate(interestRate),i - 1) + ((Math.pow((1 + loanMath.toMonthlyRate(interestRate)), (i - 1) )-1)* monthlyInstalment /loanMath.toMonthlyRate(interestRate)) )*loanMath.toMonthlyRate(interestRate);
		           
		           // principalPayment is part of the monthlyInstalment that goes to repaying the loan.
		           principalPayment = monthlyInstalment - (-(-startingLoanAmount * Math.pow(1 + loanMath.toMonthlyRate(interestRate),i - 1) + ((Math.pow((1 + loanMath.toMonthlyRate(interestRate)), (i - 1) )-1)* monthlyInstalment /loanMath.toMonthlyRate(interestRate)) ) * loanMath.toMonthlyRate(interestRate));
		           // The balance is a running subtraction, while the interest comes from the
		           // closed form. The two are computed independently.
		           remainingLoanDebt = remainingLoanDebt - principalPayment;
		           
		           // This logs one verbose line per month, 420 for a 35-year loan.
		           Log.v("INFO", "gai = " + loanMath.toMonthlyRate(interestRate) + " , ppmt = " + principalPayment + " , ipmg = " + monthlyInterestPayment + " , balance = " + remainingLoanDebt);
		           // add content to row
		           amortizationRows.add(new ScheduleRow(this,"" + i, "" + decimal.format(principalPayment), "" + decimal.format(monthlyInterestPayment), "" + decimal.format(remainingLoanDebt)));
		        } // end for
		        
		        ((ListView) rootView.findViewById(R.id.listview_cal)).setAdapter(new ScheduleAdapter(this, getActivity(),
		        		amortizationRows));
	}
	
	// set loan year
	final void setLoanYears(int paramValue){
		int value = paramValue;
        // A zero input becomes 1 year (12 months).
        if (value == 0) value = 1;
        
        loanYears = value;
        // loanMonths must follow loanYears, because updateResults reads only loanMonths.
        loanMonths = loanYears * 12;
        
        ((TextView)rootView.findViewById(R.id.txt_loan_period)).setText(loanYears + " Years");
	}
	
	// get the progress for chart view gradually increase
	int progressPercent = 50;
	
	// String interest Rate Value 
	String interestRateText = "";
	
	// if user touched the fling Gesture will need detector
	GestureDetector gestureDetector;
	
	// create a touch listener for tab
	private View.OnTouchListener touchListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// get the rootview
		rootView = inflater.inflate(R.layout.fragment_calculator, null);
		
		// send screen view to google
		trackScreenView();
		
		// setupViews needs rootView, which is assigned above.
		setupViews();
		
		return rootView;
	};

}
