/*
 * Each click raises the about screen's award index by one and then asks the fragment to redraw its
 * awards navigation.
 */
package com.galvitia.mapview;

import android.view.View;

class PlusClickListener implements android.view.View.OnClickListener {
    final AboutUsFragment fragment;
    PlusClickListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v)
    {
        fragment.awardIndex += 1;
        fragment.updateAwardsNav();
    }
}
