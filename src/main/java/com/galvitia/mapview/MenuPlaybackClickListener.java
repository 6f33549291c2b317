package com.galvitia.mapview;

import android.view.View;

/**
 * Toggles the sliding menu when clicked
 * */
class MenuPlaybackClickListener implements View.OnClickListener {
  MenuPlaybackClickListener(HomeFragment homeFragment) {
      fragment = homeFragment;
     
  }

  @Override
  public void onClick (View view)
  {
      // This branch is the same as in FavouriteMenuClickListener; keep the two listeners in step.
      if (MyActivity.slidingMenu.c())
          MyActivity.slidingMenu.b();
      else
          MyActivity.slidingMenu.b(1);

  }
  final HomeFragment fragment;    
}
