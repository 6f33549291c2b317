/*
 * Compass screen menu button. It closes the shared sliding menu if it is showing, otherwise opens
 * it with showMenu(1).
 */
package com.galvitia.mapview;

import android.view.View;

class MenuClickListener3 implements View.OnClickListener {
    final CompassFragment fragment;

    MenuClickListener3(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (MyActivity.slidingMenu.isShowing()) {
            MyActivity.slidingMenu.toggle();
        } else {
            MyActivity.slidingMenu.showMenu(1);
        }
    }
}
