package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

class DoneClickListener implements android.view.View.OnClickListener
{

    final MyCollectionFragment fragment;

    DoneClickListener(MyCollectionFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Ends the tutorial: 0 is VISIBLE and 8 is GONE, so the list and menu return and the flipper
     * hides.
     */
    public void onClick(View view)
    {
        ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wholescreen)).setVisibility(0);
        ((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setVisibility(8);
        MyActivity.arcMenu.setVisibility(0);
        // set the tutorial to be viewed
        MyActivity.app.saveTutorialCollection("yes");
        // release the tutorial bitmaps
        fragment.bitmaps.clear();
        // After this, getBitmapCount and getCurrentBitmap must not be called.
        fragment.bitmaps = null;
        System.gc();
    }
}
