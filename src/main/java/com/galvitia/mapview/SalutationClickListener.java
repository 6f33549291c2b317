/*
 * Opens the wheel panel for salutations. It sets selectionMode 2 before setupWheel, so setupWheel
 * and the wheel listeners read salutations. Unlike the project and property pickers, it ignores
 * fragment arguments.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;

class SalutationClickListener implements View.OnClickListener {
    final RegisterInterestFragment fragment;
    
    SalutationClickListener (RegisterInterestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        fragment.selectionMode = 2;
        ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wheelview))
            .setVisibility(View.VISIBLE);
        fragment.setupWheel(R.id.slot_1, fragment.salutations);
    }
}
