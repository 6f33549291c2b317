/*
 * Shows the share panel in the fragment's root view and hides the activity's arc menu;
 * HideShareSurfaceClickListener reverses both.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Shows share surface.
 */
class ShowShareSurfaceClickListener implements View.OnClickListener {
    final DetailFragment owner;
    ShowShareSurfaceClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        RelativeLayout shareSurface = (RelativeLayout) owner.rootView.findViewById(R.id.main_share_surface);
        shareSurface.setVisibility(View.VISIBLE);
        MyActivity.arcMenu.setVisibility(View.GONE);
    }
}
