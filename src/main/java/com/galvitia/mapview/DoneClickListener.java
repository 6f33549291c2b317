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
     * Ends the tutorial: the list and menu return and the flipper
     * hides.
     */
    public void onClick(View view)
    {
        ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wholescreen)).setVisibility(View.VISIBLE);
        ((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setVisibility(View.GONE);
        MyActivity.arcMenu.setVisibility(View.VISIBLE);
        // set the tutorial to be viewed
        MyActivity.app.saveTutorialCollection("yes");
        // release the tutorial bitmaps
        fragment.bitmaps.clear();
        // After this, getBitmapCount and getCurrentBitmap must not be called.
        fragment.bitmaps = null;
        System.gc();
    }
}
