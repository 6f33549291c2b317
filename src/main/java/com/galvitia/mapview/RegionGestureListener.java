/*
 * Handles gestures on HomeFragment's region banner: horizontal flings step between regions, and a
 * tap opens the current region's detail screen. A rightward fling posts PreviousRegionTask to the
 * UI thread and a leftward one posts RegionImageLoader. A tap builds a RegionFragment keyed by
 * page.regionName and switches to it through MyActivity.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

class RegionGestureListener extends GestureDetector.SimpleOnGestureListener
{
   final HomeFragment page;

   RegionGestureListener(HomeFragment homeFragment)
   {
      super();
      this.page = homeFragment;
   }

   @Override
   public boolean onFling(final MotionEvent e1, final MotionEvent e2,
         final float velocityX, final float velocityY)
   {
      // Flings drifting more than 250 pixels vertically count as not horizontal and are rejected
      // without reaching the superclass.
      if (Math.abs(e1.getY() - e2.getY()) > 250)
      {
         return false;
      }

      // A swipe counts only if it travels over 120 pixels at over 200 pixels per second
      // horizontally; a 150-pixel swipe at 180 pixels per second is ignored.
      if (e2.getX() - e1.getX() > 120 && (Math.abs(velocityX) > 200))

      {
         page.getActivity().runOnUiThread(new PreviousRegionTask(this));

      }
      else if (e1.getX() - e2.getX() > 120 && (Math.abs(velocityX) > 200))
      {

         page.getActivity().runOnUiThread(new RegionImageLoader(this));

      }

      return super.onFling(e1, e2, velocityX, velocityY);

   }

   @Override
   public boolean onSingleTapUp(MotionEvent e)
   {
      // The bundle's status tells RegionFragment which region to show; any other regionName opens
      // nothing.
      if (page.regionName.equals("central"))
      {
         Bundle bundle = new Bundle();
         bundle.putString("status", "central");
         MyActivity.regionFragment = new RegionFragment();
         MyActivity.switchFragment(MyActivity.currentFragment,
               MyActivity.regionFragment, bundle, "REGION");
      }
      else if (page.regionName.equals("southern"))
      {
         Bundle bundle = new Bundle();
         bundle.putString("status", "southern");
         MyActivity.regionFragment = new RegionFragment();
         MyActivity.switchFragment(MyActivity.currentFragment,
               MyActivity.regionFragment, bundle, "REGION");
      }
      else if (page.regionName.equals("upcoming"))
      {
         Bundle bundle = new Bundle();
         bundle.putString("status", "upcoming");

         // Only the upcoming branch sets the title before switching fragments.
         MyActivity.currentTitle = "Region";
         MyActivity.regionFragment = new RegionFragment();
         MyActivity.switchFragment(MyActivity.currentFragment,
               MyActivity.regionFragment, bundle, "REGION");
      }

      return super.onSingleTapUp(e);
   }
}
