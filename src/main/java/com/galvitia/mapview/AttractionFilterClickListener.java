/*
 * Switches the fragment's attraction markers on and off from the img_attraction button. Each click
 * reads attractionMarkersShown, swaps the button's background drawable, stores the opposite value
 * and passes that value to setAttractionMarkersVisible.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

/**
 * attractionMarkersShown and setAttractionMarkersVisible are always flipped together. Changing one
 * elsewhere without the other makes the next click do the opposite.
 */
class AttractionFilterClickListener implements View.OnClickListener {
   /**
    * rootView is read on every click, so img_attraction must already be in it when a click
    * arrives.
    */
   final RegionFragment fragment;

   AttractionFilterClickListener(RegionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // The btnselect background marks the hidden state. Starting shown, one click hides the
      // markers and shows btnselect, and a second click shows them with btn again.
      if(this.fragment.attractionMarkersShown) {
         ImageView button = (ImageView)this.fragment.rootView.findViewById(R.id.img_attraction);
         button.setBackgroundResource(R.drawable.region_bottomnavi_attraction_btnselect);
         this.fragment.attractionMarkersShown = false;
         this.fragment.setAttractionMarkersVisible(false);
      } else {
         ImageView button = (ImageView)this.fragment.rootView.findViewById(R.id.img_attraction);
         button.setBackgroundResource(R.drawable.region_bottomnavi_attraction_btn);
         this.fragment.attractionMarkersShown = true;
         this.fragment.setAttractionMarkersVisible(true);
      }
   }
}
