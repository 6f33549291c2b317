package com.galvitia.mapview;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked date as dd/MM/yyyy into the date field of the visible tab: the purchase date
 * on Info, the tenancy start date on Rental.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final CollectionDetailFragment owner;

    DateSetListener(CollectionDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, dayOfMonth);
        String date = new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
        if (((RelativeLayout) owner.rootView.findViewById(R.id.rl_info)).getVisibility() == View.VISIBLE) {
            ((TextView) owner.rootView.findViewById(R.id.ed_datepurchase)).setText(date);
        } else if (((RelativeLayout) owner.rootView.findViewById(R.id.rl_rental)).getVisibility() == View.VISIBLE) {
            ((TextView) owner.rootView.findViewById(R.id.ed_startdate)).setText(date);
        }
    }
}
