/*
 * Holds a RegionFragment reference, but its onClick does nothing with the click or the fragment.
 */
package com.galvitia.mapview;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
    final RegionFragment owner;

    NoOpClickListener3(RegionFragment regionFragment) {
        this.owner = regionFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
