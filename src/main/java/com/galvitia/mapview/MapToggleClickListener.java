/*
 * Each click calls slidingMenu.b() when slidingMenu.c() returns true and calls slidingMenu.b(1)
 * otherwise, using the static slidingMenu held by MyActivity.
 */
package com.galvitia.mapview;

import android.view.View;

class MapToggleClickListener implements View.OnClickListener {
   final RegionFragment fragment;

   MapToggleClickListener(RegionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      if(MyActivity.slidingMenu.c()) {
         MyActivity.slidingMenu.b();
      } else {
         MyActivity.slidingMenu.b(1);
      }
   }
}
