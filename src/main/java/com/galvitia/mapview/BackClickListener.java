/*
 * Returns from the second-level property list by handing the back button click straight to
 * MyActivity.navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class BackClickListener
    implements android.view.View.OnClickListener
{

    BackClickListener(SecondPropertiesFragment secondpropertiesfragment)
    {
        super();
        fragment = secondpropertiesfragment;
    }

    public void onClick(View view)
    {
        MyActivity.navigateBack();
    }

    final SecondPropertiesFragment fragment;
}
