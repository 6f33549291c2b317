/*
 * Switches the fragment's industrial markers on and off from the img_industrial button. Each click
 * reads industrialMarkersShown, swaps the button's background drawable, stores the opposite value
 * and passes that value to setIndustrialMarkersVisible.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

/**
 * industrialMarkersShown and setIndustrialMarkersVisible are always flipped together. Changing one
 * elsewhere without the other makes the next click do the opposite.
 */
class IndustrialFilterClickListener implements View.OnClickListener {
   /**
    * rootView is read on every click, so img_industrial must already be in it when a click
    * arrives.
    */
   final RegionFragment fragment;

   IndustrialFilterClickListener(RegionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // The btnselect background marks the hidden state. Starting shown, one click hides the
      // markers and shows btnselect, and a second click shows them with btn again.
      if(this.fragment.industrialMarkersShown) {
         ImageView button = (ImageView)this.fragment.rootView.findViewById(R.id.img_industrial);
         button.setBackgroundResource(R.drawable.region_bottomnavi_industrial_btnselect);
         this.fragment.industrialMarkersShown = false;
         this.fragment.setIndustrialMarkersVisible(false);
      } else {
         ImageView button = (ImageView)this.fragment.rootView.findViewById(R.id.img_industrial);
         button.setBackgroundResource(R.drawable.region_bottomnavi_industrial_btn);
         this.fragment.industrialMarkersShown = true;
         this.fragment.setIndustrialMarkersVisible(true);
      }
   }
}
