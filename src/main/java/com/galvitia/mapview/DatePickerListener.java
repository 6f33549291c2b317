/*
 * Opens a date picker preset to today's date when the purchase-date field is tapped, passing the
 * chosen date to a DateSetListener bound to the same fragment.
 */
package com.galvitia.mapview;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerListener implements View.OnClickListener {

    final CollectionDetailFragment owner;

    DatePickerListener(CollectionDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment
        // is needed.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(owner.getActivity(), new DateSetListener(owner), year, month, day).show();
    }
}
