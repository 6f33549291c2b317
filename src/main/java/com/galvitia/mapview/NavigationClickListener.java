/*
 * Routes a tap on one side-menu entry to the screen it names by comparing the entry's title with
 * fixed strings, and every branch has the same shape. When the title equals
 * MyActivity.currentTitle, the only effect is a slidingMenu.toggle. Otherwise the branch walks
 * twelve static fragment fields on MyActivity: it clears homeFragment's autoSlide flag, passes
 * each of the other eleven that is non-null to MyActivity.removeFragment, and nulls them all. It
 * then builds a fresh fragment for the entry, records the title in currentTitle, shows or hides
 * arcMenu, hands currentFragment and the new fragment to swapFragment with a tag, and toggles the
 * menu. All of this state lives in MyActivity's static fields, so the release step must run before
 * the swap, and currentTitle must be written for the next tap's comparison to work.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.view.View;
import com.menu.widget.NavItem;

// Handles a tap on a side-menu entry: releases every open screen, then shows the chosen one.
class NavigationClickListener implements View.OnClickListener {

  /**
   * The menu entry this listener was built for. Its title is read afresh on every click and
   * decides both the branch and, on a switch, the new value of MyActivity.currentTitle.
   */
  final NavItem navItem;
  final MyActivity activity;

  /**
   * One listener is built per menu entry. Both arguments are stored as given with no null check,
   * so a null navItem only shows up as a NullPointerException on the first click, when getTitle is
   * called on it.
   */
  NavigationClickListener(MyActivity activity, NavItem navItem) {
    this.activity = activity;
    this.navItem = navItem;
  }

  /**
   * Tests the title against each known string in order and runs the first matching branch, so at
   * most one screen switch happens per tap. Matching is exact and case-sensitive: "Aboutus",
   * "newsEvent" and "myCollection" must be spelled exactly so on the NavItem. getTitle must not
   * return null, because equals is called on its result.
   */
  @Override public void onClick(View v) {

    // Home keeps its own slot in MyActivity.homeFragment, and that slot is refilled further down
    // only after the release step has emptied it.
    if (navItem.getTitle().equals("Home")) {
      // Compares against the last title stored by a switch. The call is made on the entry's title,
      // so a null currentTitle (no switch yet) compares unequal and the first tap on Home takes
      // the switch path. Example: after a Region switch currentTitle is "Region", so
      // "Home".equals("Region") is false and the release below runs.
      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
        // Re-tapping the entry that is already current leaves every fragment field, arcMenu and
        // currentTitle as they are; only the menu is toggled.
        MyActivity.slidingMenu.toggle();
        Log.v("INFO", "haha");
      } else {
        // homeFragment is not handed to removeFragment here. The branch only clears its autoSlide
        // flag and drops the static reference.
        if (MyActivity.homeFragment != null) {
          // Cleared while the reference is still held, because after the next line this branch can
          // no longer reach the old instance.
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          // System.gc only asks the runtime to collect, and the runtime may ignore the request.
          // Nothing after any of these calls may rely on memory having been freed.
          System.gc();
        }
        // The next eleven checks share one pattern: a non-null field is given to
        // MyActivity.removeFragment and then set to null, and a null field is skipped. A screen
        // that was never opened therefore adds no work, and each field is handled independently of
        // the others.
        if (MyActivity.property1stFragment != null) {
          // If removeFragment throws, the rest of onClick does not run. Later fields stay set,
          // currentTitle keeps its old value, and the menu is not toggled.
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        // property2ndFragment and property3rdFragment are cleared along with property1stFragment,
        // so no property slot carries over into the next screen.
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        // compassFragment is released here on every switch, including a switch to Compass itself,
        // which then creates a new instance below.
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        // Detail screens are released the same way as top-level ones, so none of
        // regionDetailFragment, newsDetailFragment or eventsDetailFragment survives a menu switch.
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        // searchFragment is the last field released. After this block, every one of the twelve
        // fields checked here is null.
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        System.gc();
        // The release step has just set homeFragment to null, so this check passes on every
        // switch. A new HomeFragment is created each time rather than an old one being reused.
        if (MyActivity.homeFragment == null) {
          Log.v("INFO", "init home again");
          MyActivity.homeFragment = new HomeFragment();
        }
        Log.v("INFO", "haha2");
                // Recorded before the swap so that the next tap on this entry compares equal and
                // takes the toggle-only path.
                MyActivity.currentTitle = navItem.getTitle();
                // Home shows arcMenu. Of the twelve branches, Region, Calculator, Guides and
                // Virtual Tour hide it and the rest show it, so each switch sets it explicitly
                // instead of inheriting the previous screen's state.
                MyActivity.arcMenu.setVisibility(View.VISIBLE);
                // The first argument is the current fragment and the second is the new
                // HomeFragment, with a null third argument and the tag "HOME". Every branch makes
                // this call with its own tag and the same null.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.homeFragment, null, "HOME");
                System.gc();
                // Every path through onClick calls slidingMenu.toggle exactly once, whether it
                // switched screens, matched the current title or matched nothing.
                MyActivity.slidingMenu.toggle();
      }
    } else if (navItem.getTitle().equals("Region")) {
      // Tapping Region while currentTitle is already "Region" keeps the existing RegionFragment
      // and only toggles the menu.
      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
        MyActivity.slidingMenu.toggle();
      } else {
        // This release sequence repeats the twelve checks from the Home branch unchanged, and
        // every branch carries its own copy. A new fragment field on MyActivity therefore has to
        // be added to each copy to be released on every switch.
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        // A regionFragment still held while another title is current is removed here like any
        // other field, before a new one takes its place below.
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        // regionFragment is already null after the release step, and it stays null until the new
        // instance is stored two lines down.
        MyActivity.regionFragment = null;
        System.gc();
        MyActivity.regionFragment = new RegionFragment();
                MyActivity.currentTitle = navItem.getTitle();
                // Uses the tag "REGION". currentTitle was set just before, so a repeat tap on
                // Region takes the toggle-only path.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.regionFragment, null, "REGION");
                System.gc();
                MyActivity.slidingMenu.toggle();
                // Here arcMenu is hidden after the toggle, whereas the other branches set it
                // before the swap; its final state is GONE either way.
                MyActivity.arcMenu.setVisibility(View.GONE);
      }
    } else if (navItem.getTitle().equals("Properties")) {

      // Equal titles mean Properties is already current, so no PropertyFragment is rebuilt.
      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
        MyActivity.slidingMenu.toggle();
      } else {
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        // Clearing all three property slots here means the Properties switch below never starts
        // with any of them still filled.
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        // property1stFragment was emptied by the release step, so after this branch the new
        // PropertyFragment is the only instance held in the three property slots.
        MyActivity.property1stFragment = null;
        System.gc();
        MyActivity.property1stFragment = new PropertyFragment();
                // The title is stored as "Properties". Because matching is exact, only this same
                // entry's next tap compares equal.
                MyActivity.currentTitle = navItem.getTitle();;
                MyActivity.arcMenu.setVisibility(View.VISIBLE);
                // Uses the tag "PROPERTY_1ST". Unlike Home and Region, no System.gc request
                // follows this swap.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.property1stFragment, null, "PROPERTY_1ST");
                MyActivity.slidingMenu.toggle();
      }
    } else if (navItem.getTitle().equals("Calculator")) {

      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
        MyActivity.slidingMenu.toggle();
      } else {
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        // calculatorFragment is not in the release list, so an earlier CalculatorFragment is never
        // given to removeFragment; its reference is simply overwritten by the new instance.
        MyActivity.calculatorFragment = null;
        System.gc();
        MyActivity.calculatorFragment = new CalculatorFragment();
                MyActivity.currentTitle = navItem.getTitle();;
                // Calculator hides arcMenu before swapping in its fragment under the tag
                // "CALCULATOR".
                MyActivity.arcMenu.setVisibility(View.GONE);
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.calculatorFragment, null, "CALCULATOR");
                MyActivity.slidingMenu.toggle();
      }
    } else if (navItem.getTitle().equals("Aboutus")) {
      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
        MyActivity.slidingMenu.toggle();
      } else {
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        MyActivity.aboutUsFragment = null;
        System.gc();
        MyActivity.aboutUsFragment = new AboutUsFragment();
                // currentTitle becomes "Aboutus", so later taps on this entry take the toggle-only
                // branch until another entry switches away.
                MyActivity.currentTitle = navItem.getTitle();;
                MyActivity.arcMenu.setVisibility(View.VISIBLE);
                // Uses the tag "ABOUT_US". In this branch a System.gc request follows the swap,
                // and the toggle comes last.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.aboutUsFragment, null, "ABOUT_US");
                System.gc();
        MyActivity.slidingMenu.toggle();
      }
    } else if (navItem.getTitle().equals("newsEvent")) {

      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
        MyActivity.slidingMenu.toggle();
      } else {
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        MyActivity.newsEventFragment = null;
        System.gc();
        // A new NewsEventFragment is created on every switch to this entry; no earlier instance is
        // reused.
        MyActivity.newsEventFragment = new NewsEventFragment();
                MyActivity.currentTitle = navItem.getTitle();;
                MyActivity.arcMenu.setVisibility(View.VISIBLE);
                // Uses the tag "NEWS_EVENT", with arcMenu set visible just before.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.newsEventFragment, null, "NEWS_EVENT");
                MyActivity.slidingMenu.toggle();
      }
    } else if (navItem.getTitle().equals("Guides")) {

      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
        MyActivity.slidingMenu.toggle();
      } else {
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        MyActivity.guidesFragment = null;
        System.gc();
        MyActivity.guidesFragment = new GuidesFragment();
                MyActivity.currentTitle = navItem.getTitle();;
                MyActivity.arcMenu.setVisibility(View.GONE);
                // The tag "FRAGMENT_GUIDES" is the only one here with a FRAGMENT_ prefix. It is
                // passed as written, so anything that reads these tags must use this exact string.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.guidesFragment, null, "FRAGMENT_GUIDES");
                MyActivity.slidingMenu.toggle();
      }
    } else if (navItem.getTitle().equals("Favourite")) {
      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
                MyActivity.slidingMenu.toggle();
      } else {
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        // When the target is Favourite, this step passes the old FavouriteFragment, if any, to
        // removeFragment, and the assignment further down installs a fresh one.
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        MyActivity.favouriteFragment = null;
        System.gc();
        MyActivity.favouriteFragment = new FavouriteFragment();
                MyActivity.currentTitle = navItem.getTitle();;
                MyActivity.arcMenu.setVisibility(View.VISIBLE);
                // Uses the tag "FAVOURITE", with arcMenu visible.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.favouriteFragment, null, "FAVOURITE");
                MyActivity.slidingMenu.toggle();
      }
    } else if (navItem.getTitle().equals("Compass")) {
      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
                MyActivity.slidingMenu.toggle();
      } else {
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        MyActivity.compassFragment = null;
        System.gc();
        MyActivity.compassFragment = new CompassFragment();
                MyActivity.currentTitle = navItem.getTitle();;
                MyActivity.arcMenu.setVisibility(View.VISIBLE);
                // Uses the tag "COMPASS", with arcMenu set visible just before.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.compassFragment, null, "COMPASS");
                MyActivity.slidingMenu.toggle();
      }
    } else if (navItem.getTitle().equals("Register Interest")) {
      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
                MyActivity.slidingMenu.toggle();
      } else {
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        MyActivity.registerFragment = null;
        System.gc();
        MyActivity.registerFragment = new RegisterInterestFragment();
                MyActivity.currentTitle = navItem.getTitle();;
                MyActivity.arcMenu.setVisibility(View.VISIBLE);
                // The tag "REGISTER" differs from the menu title: currentTitle holds the title,
                // and the tag only goes to swapFragment.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.registerFragment, null, "REGISTER");
                MyActivity.slidingMenu.toggle();
      }
    } else if (navItem.getTitle().equals("Virtual Tour")) {
      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
                MyActivity.slidingMenu.toggle();
      } else {
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        // virtualFragment is checked here in every branch, so leaving Virtual Tour for any other
        // entry removes it.
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }


        MyActivity.virtualFragment = null;
        System.gc();
        MyActivity.virtualFragment = new VirtualTourFragment();
                MyActivity.currentTitle = navItem.getTitle();;
                MyActivity.arcMenu.setVisibility(View.GONE);
                // The tag "VIRTUALTUAL" is passed exactly as written, and anything that later
                // looks this fragment up by tag must use the same spelling.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.virtualFragment, null, "VIRTUALTUAL");
                MyActivity.slidingMenu.toggle();
      }
    } else if (navItem.getTitle().equals("myCollection")) {
      if (navItem.getTitle().equals(MyActivity.currentTitle)) {
                MyActivity.slidingMenu.toggle();
      } else {
        if (MyActivity.homeFragment != null) {
          MyActivity.homeFragment.autoSlide = false;
          MyActivity.homeFragment = null;
          System.gc();
        }
        if (MyActivity.property1stFragment != null) {
          MyActivity.removeFragment(MyActivity.property1stFragment);
          MyActivity.property1stFragment = null;
          System.gc();
        }
        if (MyActivity.property2ndFragment != null) {
          MyActivity.removeFragment(MyActivity.property2ndFragment);
          MyActivity.property2ndFragment = null;
          System.gc();
        }
        if (MyActivity.property3rdFragment != null) {
          MyActivity.removeFragment(MyActivity.property3rdFragment);
          MyActivity.property3rdFragment = null;
          System.gc();
        }
        if (MyActivity.compassFragment != null) {
          MyActivity.removeFragment(MyActivity.compassFragment);
          MyActivity.compassFragment = null;
          System.gc();
        }
        if (MyActivity.regionFragment != null) {
          MyActivity.removeFragment(MyActivity.regionFragment);
          MyActivity.regionFragment = null;
          System.gc();
        }
        if (MyActivity.regionDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.regionDetailFragment);
          MyActivity.regionDetailFragment = null;
          System.gc();
        }
        if (MyActivity.favouriteFragment != null) {
          MyActivity.removeFragment(MyActivity.favouriteFragment);
          MyActivity.favouriteFragment = null;
          System.gc();
        }
        if (MyActivity.newsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.newsDetailFragment);
          MyActivity.newsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.eventsDetailFragment != null) {
          MyActivity.removeFragment(MyActivity.eventsDetailFragment);
          MyActivity.eventsDetailFragment = null;
          System.gc();
        }
        if (MyActivity.virtualFragment != null) {
          MyActivity.removeFragment(MyActivity.virtualFragment);
          MyActivity.virtualFragment = null;
          System.gc();
        }
        if (MyActivity.searchFragment != null) {
          MyActivity.removeFragment(MyActivity.searchFragment);
          MyActivity.searchFragment = null;
          System.gc();
        }

        MyActivity.myCollectionFragment = null;
        System.gc();
        MyActivity.myCollectionFragment = new MyCollectionFragment();
                MyActivity.currentTitle = navItem.getTitle();;
                MyActivity.arcMenu.setVisibility(View.VISIBLE);
                // The tag "My_COLLECTION" mixes case. Like every tag here, it is used only as this
                // argument.
                MyActivity.swapFragment(MyActivity.currentFragment, MyActivity.myCollectionFragment, null, "My_COLLECTION");
                MyActivity.slidingMenu.toggle();
      }
    } else {
            // A title that matches no branch changes no fragment field, currentTitle or arcMenu;
            // it only toggles the menu.
            MyActivity.slidingMenu.toggle();
    }

  }
}
