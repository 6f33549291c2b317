/*
 * Lowers the owning AboutUsFragment's awardIndex by one per click, then has it refresh the awards
 * navigation.
 */
package com.galvitia.mapview;

import android.view.View;

class DecrementClickListener implements View.OnClickListener {
    final AboutUsFragment owner;

    DecrementClickListener(AboutUsFragment aboutUsFragment) {
        owner = aboutUsFragment;
    }

    @Override
    public void onClick(View view) {
        owner.awardIndex -= 1;
        owner.updateAwardsNav();
    }
}
