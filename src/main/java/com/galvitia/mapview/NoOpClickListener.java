package com.galvitia.mapview;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class NoOpClickListener implements View.OnClickListener {
    final DetailFragment owner;
    NoOpClickListener(DetailFragment fragment) { owner = fragment; }

    /**
     * Consumes the click with no action, so the view stays clickable but does nothing.
     */
    @Override public void onClick(View v) { /* nop */ }
}
