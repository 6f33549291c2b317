/*
 * Handles a click on the collection screen's back image by calling the activity's static
 * navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class BackClickListener3 implements android.view.View.OnClickListener {
    final MyCollectionFragment fragment;
    BackClickListener3(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        MyActivity.navigateBack();
    }
}
