/*
 * Supplies the amortization schedule rows to a list view. Each ScheduleRow becomes a newly
 * inflated list_cal row with four text cells: month, principal, interest and balance. A row whose
 * balance text is "Balance" serves as the header and is drawn in bold.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class ScheduleAdapter extends BaseAdapter
{
	final CalculatorFragment calculator;
    private Context context;
	private ArrayList<ScheduleRow> rows;
	private Bitmap icon;
	private LayoutInflater inflater;


	/**
	 * rows is a raw ArrayList and is stored as given. It must hold only ScheduleRow objects, or
	 * reading a row fails with a ClassCastException.
	 */
	public ScheduleAdapter(CalculatorFragment cal, Context context, ArrayList rows)
	{
		this.calculator = cal;
		this.context = context;
		this.rows = rows;

		icon = BitmapFactory.decodeResource(this.calculator.getResources(), R.drawable.ic_launcher);
		// The inflater comes from the fragment's activity, so the fragment must be attached when
		// the adapter is built.
		inflater = (LayoutInflater) this.calculator.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);				    
	}

    public ScheduleRow getRow(int position) {
        return rows.get(position);
    }

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
        return getRow(position);
	}

	@Override
	public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
	}

@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		
		View view = convertView;	
		ScheduleRow row = rows.get(position);
		
		// For a null row, convertView is returned as it came, which may itself be null.
		if (row != null)
		{
			
			// convertView is not reused; each call inflates a new row. The null parent means the
			// root layout parameters come only from the inflated layout.
			view = inflater.inflate(R.layout.list_cal, null);
			
			  // Header rows are recognized by their balance text alone. The bold face is set only
			  // on newly inflated views, so plain rows never inherit it.
			  if(row.balance.equals("Balance"))
			  {
				  ((TextView) view.findViewById(R.id.txt_month)).setTypeface(null, Typeface.BOLD);
				  ((TextView) view.findViewById(R.id.txt_principlee)).setTypeface(null, Typeface.BOLD);
				  ((TextView) view.findViewById(R.id.txt_Interest)).setTypeface(null, Typeface.BOLD);
				  ((TextView) view.findViewById(R.id.txt_balance)).setTypeface(null, Typeface.BOLD);
				  
				  ((TextView) view.findViewById(R.id.txt_month)).setText(row.month);
			      ((TextView) view.findViewById(R.id.txt_principlee)).setText(row.principal);
			      ((TextView) view.findViewById(R.id.txt_Interest)).setText(row.interest);
			      ((TextView) view.findViewById(R.id.txt_balance)).setText(row.balance);
			  }
			  else
			  {
				  ((TextView) view.findViewById(R.id.txt_month)).setText(row.month);
			      ((TextView) view.findViewById(R.id.txt_principlee)).setText(row.principal);
			      ((TextView) view.findViewById(R.id.txt_Interest)).setText(row.interest);
			      ((TextView) view.findViewById(R.id.txt_balance)).setText(row.balance);
			  }
		}
		
		return view;
	}
}
