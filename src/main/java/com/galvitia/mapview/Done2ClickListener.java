/*
 * Ends the tutorial when the second done image is clicked. It shows the list screen and arc menu,
 * hides the flipper, and stores "yes" so setupViews skips the tutorial later. It then drops the
 * tutorial bitmaps.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

class Done2ClickListener implements android.view.View.OnClickListener
{

    final MyCollectionFragment fragment;

    Done2ClickListener(MyCollectionFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wholescreen)).setVisibility(View.VISIBLE);
        ((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setVisibility(View.GONE);
        MyActivity.arcMenu.setVisibility(View.VISIBLE);
        // set the tutorial to be viewed
        MyActivity.app.saveTutorialCollection("yes");
        // release the tutorial bitmaps
        fragment.bitmaps.clear();
        fragment.bitmaps = null;
        System.gc();
    }
}
