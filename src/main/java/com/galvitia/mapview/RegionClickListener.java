/*
 * Opens a new RegionFragment for the region the home page shows, passing central, southern or
 * upcoming under the key status. Each branch hides the arc menu, switches from the current
 * fragment with the tag REGION and sets the title. A regionName outside those three values does
 * nothing.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;

class RegionClickListener implements View.OnClickListener
{
   
   private final HomeFragment home;
   RegionClickListener(HomeFragment home)
   {
      this.home=home;
   }

   @Override
   public void onClick(View v) {
      // equals is called on regionName, so it must be non-null when the click arrives.
      if(home.regionName.equals("central")){
         Bundle data=new Bundle(); 
         data.putString("status", "central"); 
         MyActivity.regionFragment=new RegionFragment();

         // Hidden before the switch, so the arc menu stays hidden while the region page is shown.
         MyActivity.arcMenu.setVisibility(View.GONE);
         MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionFragment,data,"REGION");

         MyActivity.currentTitle="Region";

      }else if(home.regionName.equals("southern")){
         Bundle data=new Bundle(); 
         data.putString("status", "southern"); 
         MyActivity.regionFragment=new RegionFragment();
         MyActivity.arcMenu.setVisibility(View.GONE);
         MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionFragment,data,"REGION");

         MyActivity.currentTitle="Region";
      }else if(home.regionName.equals("upcoming")){
         Bundle data=new Bundle(); 
         data.putString("status", "upcoming");
         MyActivity.regionFragment=new RegionFragment(); 
         MyActivity.arcMenu.setVisibility(View.GONE);
         MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.regionFragment,data,"REGION");

         MyActivity.currentTitle="Region";
      }       
   }
}
