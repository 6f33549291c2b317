package com.galvitia.mapview;

import android.view.View;

/**
 * Click handler for img_x. It sets zoomShowing first, so showHomePage runs with the flag already
 * true.
 */
class CloseZoomClickListener2 implements View.OnClickListener
{
   private final ShowCloseButtonListener parent;
   
   CloseZoomClickListener2(ShowCloseButtonListener parent)
   {
      this.parent=parent;
   }

   @Override
   public void onClick(View v) {
      parent.home.zoomShowing=true;
      parent.home.showHomePage();
      
   }
}
