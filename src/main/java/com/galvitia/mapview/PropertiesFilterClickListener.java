/*
 * Switches the fragment's property markers on and off from the img_uemproperties button. Each
 * click reads propertyMarkersShown, swaps the button's background drawable, stores the opposite
 * value and passes that value to setEupeMarkersVisible.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

/**
 * propertyMarkersShown and setEupeMarkersVisible are always flipped together. Changing one elsewhere
 * without the other makes the next click do the opposite.
 */
class PropertiesFilterClickListener implements View.OnClickListener {
   /**
    * rootView is read on every click, so img_uemproperties must already be in it when a click
    * arrives.
    */
   final RegionFragment fragment;

   PropertiesFilterClickListener(RegionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // The btnselect background marks the hidden state. Starting shown, one click hides the
      // markers and shows btnselect, and a second click shows them with btn again.
      if(this.fragment.propertyMarkersShown) {
         ImageView button = (ImageView)this.fragment.rootView.findViewById(R.id.img_uemproperties);
         button.setBackgroundResource(R.drawable.region_bottomnavi_properties_btnselect);
         this.fragment.propertyMarkersShown = false;
         this.fragment.setEupeMarkersVisible(false);
      } else {
         ImageView button = (ImageView)this.fragment.rootView.findViewById(R.id.img_uemproperties);
         button.setBackgroundResource(R.drawable.region_bottomnavi_properties_btn);
         this.fragment.propertyMarkersShown = true;
         this.fragment.setEupeMarkersVisible(true);
      }
   }
}
