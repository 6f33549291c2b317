/*
 * Click listener for the favourites menu button; it picks one of two calls on
 * MyActivity.slidingMenu depending on what c() returns.
 */
package com.galvitia.mapview;

import android.view.View;

/**
 * Toggles the sliding menu when clicked
 * */
class FavouriteMenuClickListener implements View.OnClickListener {
  FavouriteMenuClickListener(FavouriteFragment favouriteFragment) {
      fragment = favouriteFragment;  
     
  }

  @Override
  public void onClick (View view)
  {
      if (MyActivity.slidingMenu.c())
          MyActivity.slidingMenu.b();
      else
          MyActivity.slidingMenu.b(1);
           	    

  }
  final FavouriteFragment fragment;   
}
