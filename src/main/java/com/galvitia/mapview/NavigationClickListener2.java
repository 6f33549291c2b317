/*
 * Handles a click on one navigation target, chosen by the index fixed at construction. Each branch
 * first stops auto-sliding on the current home fragment and replaces it with a new one. Where
 * needed it builds a new target fragment, then sets the title, shows the arc menu and swaps from
 * the activity's current fragment to the target under a tag. An index outside 0 to 4 does nothing.
 */
package com.galvitia.mapview;

import android.view.View;

class NavigationClickListener2 implements View.OnClickListener {
    final MyActivity activity;

    int index = 0; // 0 : register , 1 : newsevent , 2 : home , 3 : aboutus,4:favourite

    NavigationClickListener2(MyActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            if (activity.homeFragment != null) {
                // autoSlide is cleared before the reference is dropped, so anything on the old
                // home fragment that checks the flag sees it off.
                activity.homeFragment.autoSlide = false;
                activity.homeFragment = null;
                System.gc();
            }
            // A new home fragment is assigned in every branch, so homeFragment is never left null
            // after this handler.
            activity.homeFragment = new HomeFragment();
            activity.registerFragment = null;
            // The page fragment is rebuilt on each click, so it opens without the previous
            // instance's state.
            activity.registerFragment = new RegisterInterestFragment();
            activity.currentTitle = "Register Interest";
            activity.arcMenu.setVisibility(View.VISIBLE);
            // Each branch passes its own tag: REGISTER, NEWS_EVENT, HOME, ABOUT_US or FAVOURITE.
            activity.swapFragment(activity.currentFragment, activity.registerFragment, null, "REGISTER");
            System.gc();
        } else if (index == 1) {
            if (activity.homeFragment != null) {
                activity.homeFragment.autoSlide = false;
                activity.homeFragment = null;
                System.gc();
            }
            activity.homeFragment = new HomeFragment();
            activity.newsEventFragment = null;
            activity.newsEventFragment = new NewsEventFragment();
            activity.currentTitle = "newsEvent";
            activity.arcMenu.setVisibility(View.VISIBLE);
            activity.swapFragment(activity.currentFragment, activity.newsEventFragment, null, "NEWS_EVENT");
            System.gc();
        } else if (index == 2) {
            if (activity.homeFragment != null) {
                activity.homeFragment.autoSlide = false;
                activity.homeFragment = null;
                System.gc();
            }
            activity.homeFragment = new HomeFragment();
            activity.currentTitle = "Home";
            activity.arcMenu.setVisibility(View.VISIBLE);
            // Unlike the other branches, Home swaps to the same instance just created above rather
            // than to a separate page fragment.
            activity.swapFragment(activity.currentFragment, activity.homeFragment, null, "HOME");
            System.gc();
        } else if (index == 3) {
            if (activity.homeFragment != null) {
                activity.homeFragment.autoSlide = false;
                activity.homeFragment = null;
                System.gc();
            }
            activity.homeFragment = new HomeFragment();
            activity.aboutUsFragment = null;
            // As in the register branch, a new About Us fragment replaces the old reference before
            // the swap.
            activity.aboutUsFragment = new AboutUsFragment();
            activity.currentTitle = "Aboutus";
            activity.arcMenu.setVisibility(View.VISIBLE);
            activity.swapFragment(activity.currentFragment, activity.aboutUsFragment, null, "ABOUT_US");
            System.gc();
        } else if (index == 4) {
            if (activity.homeFragment != null) {
                activity.homeFragment.autoSlide = false;
                activity.homeFragment = null;
                System.gc();
            }
            activity.homeFragment = new HomeFragment();
            activity.favouriteFragment = null;
            // The favourite page is also rebuilt on every click before being swapped in.
            activity.favouriteFragment = new FavouriteFragment();
            activity.currentTitle = "Favourite";
            activity.arcMenu.setVisibility(View.VISIBLE);
            activity.swapFragment(activity.currentFragment, activity.favouriteFragment, null, "FAVOURITE");
            System.gc();
        }

    }
}
