/*
 * Closes the region description panel on click by hiding the grey overlay and the panel and
 * clearing the bitmap in img_logo.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class HideDetailClickListener implements View.OnClickListener {
    final RegionFragment owner;

    HideDetailClickListener(RegionFragment regionFragment) {
        owner = regionFragment;
    }

    /**
     * txt_status keeps its visibility here, so RegionDetailClickListener still sees the state the
     * last marker left.
     */
    @Override
    public void onClick(View view) {
        ((ImageView) owner.rootView.findViewById(R.id.img_grey)).setVisibility(View.GONE);
        ((RelativeLayout) owner.rootView.findViewById(R.id.rl_region_description)).setVisibility(View.GONE);
        ((ImageView) owner.rootView.findViewById(R.id.img_logo)).setImageBitmap(null);
    }
}
