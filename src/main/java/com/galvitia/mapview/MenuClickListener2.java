/*
 * Toggles the app's sliding menu: a tap opens it with showMenu(1) when it is hidden, and returns
 * to the content when it is showing.
 */
package com.galvitia.mapview;

import android.view.View;

class MenuClickListener2 implements View.OnClickListener {
    MenuClickListener2(DetailFragment owner) {
        this.owner = owner;
    }

    final DetailFragment owner;

    @Override
    public void onClick(View v) {
        if (MyActivity.slidingMenu.isMenuShowing() == false) {
            MyActivity.slidingMenu.showMenu(1);
        } else {
            MyActivity.slidingMenu.showContent();
        }
    }
}
