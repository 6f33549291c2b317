/*
 * Switches the fragment's educational markers on and off from the img_educational button. Each
 * click reads educationalMarkersShown, swaps the button's background drawable, stores the opposite
 * value and passes that value to setEducationalMarkersVisible.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

/**
 * educationalMarkersShown and setEducationalMarkersVisible are always flipped together. Changing one
 * elsewhere without the other makes the next click do the opposite.
 */
class EducationalFilterClickListener implements View.OnClickListener {
   /**
    * rootView is read on every click, so img_educational must already be in it when a click
    * arrives.
    */
   final RegionFragment fragment;

   EducationalFilterClickListener(RegionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // The btnselect background marks the hidden state. Starting shown, one click hides the
      // markers and shows btnselect, and a second click shows them with btn again.
      if(this.fragment.educationalMarkersShown) {
         ImageView button = (ImageView)this.fragment.rootView.findViewById(R.id.img_educational);
         button.setBackgroundResource(R.drawable.region_bottomnavi_educational_btnselect);
         this.fragment.educationalMarkersShown = false;
         this.fragment.setEducationalMarkersVisible(false);
      } else {
         ImageView button = (ImageView)this.fragment.rootView.findViewById(R.id.img_educational);
         button.setBackgroundResource(R.drawable.region_bottomnavi_educational_btn);
         this.fragment.educationalMarkersShown = true;
         this.fragment.setEducationalMarkersVisible(true);
      }
   }
}
