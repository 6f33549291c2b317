/*
 * Hides the share panel in the fragment's root view and shows the activity's arc menu again;
 * ShowShareSurfaceClickListener does the reverse.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Hides share surface.
 */
class HideShareSurfaceClickListener implements View.OnClickListener {
    final DetailFragment owner;
    HideShareSurfaceClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        RelativeLayout shareSurface = (RelativeLayout) owner.rootView.findViewById(R.id.main_share_surface);
        shareSurface.setVisibility(View.GONE);
        MyActivity.arcMenu.setVisibility(View.VISIBLE);
    }
}
