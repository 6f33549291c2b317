/*
 * Opens a date picker dialog on the fragment's activity, preset to today, and hands the chosen
 * date to a DateSetListener built on the same fragment.
 */
package com.galvitia.mapview;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickListener implements View.OnClickListener {

    final CollectionDetailFragment fragment;

    DatePickListener(CollectionDetailFragment collectiondetailfragment) {
        fragment = collectiondetailfragment;
    }

    @Override
    public void onClick(View view) {
        // A fresh Calendar is read on each click, so the preset date follows the current day.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the picker
        // opens on today.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        (new DatePickerDialog(fragment.getActivity(), new DateSetListener(fragment), year, month, day)).show();
    }
}
