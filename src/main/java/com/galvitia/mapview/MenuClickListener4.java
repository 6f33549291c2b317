/*
 * Handles a click on the menu image by calling one of two methods on MyActivity's shared sliding
 * menu, chosen by what its c() returns.
 */
package com.galvitia.mapview;

import android.view.View;

class MenuClickListener4 implements android.view.View.OnClickListener {
    final MyCollectionFragment fragment;

    MenuClickListener4(MyCollectionFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        // toggle the side menu
        if(MyActivity.slidingMenu.c())
            MyActivity.slidingMenu.b();
        else
            MyActivity.slidingMenu.b(1);
    }
}
