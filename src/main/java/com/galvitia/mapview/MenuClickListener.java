/*
 * Toggles MyActivity's shared sliding menu from the second-level list's menu button. An open menu
 * is closed back to the content; otherwise the menu is shown.
 */
package com.galvitia.mapview;

import android.view.View;

class MenuClickListener
    implements android.view.View.OnClickListener
{

    MenuClickListener(SecondPropertiesFragment secondpropertiesfragment)
    {
        super();
        fragment = secondpropertiesfragment;
    }

    public void onClick(View view)
    {
        if(MyActivity.slidingMenu.isMenuShowing())
        {
            MyActivity.slidingMenu.showContent();
        } else
        {
            MyActivity.slidingMenu.showMenu(1);
        }
    }

    final SecondPropertiesFragment fragment;
}
