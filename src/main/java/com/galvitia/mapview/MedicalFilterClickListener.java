/*
 * Switches the fragment's medical markers on and off from the img_medical button. Each click reads
 * medicalMarkersShown, swaps the button's background drawable, stores the opposite value and
 * passes that value to setMedicalMarkersVisible.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

/**
 * medicalMarkersShown and setMedicalMarkersVisible are always flipped together. Changing one elsewhere
 * without the other makes the next click do the opposite.
 */
class MedicalFilterClickListener implements View.OnClickListener {
   /**
    * rootView is read on every click, so img_medical must already be in it when a click arrives.
    */
   final RegionFragment fragment;

   MedicalFilterClickListener(RegionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // The btnselect background marks the hidden state. Starting shown, one click hides the
      // markers and shows btnselect, and a second click shows them with btn again.
      if(this.fragment.medicalMarkersShown) {
         ImageView button = (ImageView)this.fragment.rootView.findViewById(R.id.img_medical);
         button.setBackgroundResource(R.drawable.region_bottomnavi_medical_btnselect);
         this.fragment.medicalMarkersShown = false;
         this.fragment.setMedicalMarkersVisible(false);
      } else {
         ImageView button = (ImageView)this.fragment.rootView.findViewById(R.id.img_medical);
         button.setBackgroundResource(R.drawable.region_bottomnavi_medical_btn);
         this.fragment.medicalMarkersShown = true;
         this.fragment.setMedicalMarkersVisible(true);
      }
   }
}
