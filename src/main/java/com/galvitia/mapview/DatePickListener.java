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
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the picker
        // opens on today.
        int i = calendar.get(1);
        int j = calendar.get(2);
        int k = calendar.get(5);
        (new DatePickerDialog(fragment.getActivity(), new DateSetListener(fragment), i, j, k)).show();
    }
}
