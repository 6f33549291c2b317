package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Opens the wheel on salutations. selectionMode is set first because setupWheel seeds
 * selectedValue according to it.
 */
class SalutationClickListener implements View.OnClickListener {
    final RegisterInterestFragment x;
    
    SalutationClickListener (RegisterInterestFragment uri) {
        x = uri;
    }
    
    @Override
    public void onClick(View view) {
        x.selectionMode = 2;
        ((RelativeLayout)x.rootView.findViewById(R.id.rl_wheelview))
            .setVisibility(View.VISIBLE);
        x.setupWheel(R.id.slot_1, x.salutations);
    }
}
