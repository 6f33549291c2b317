/*
 * Click listener whose onClick has an empty body. Attaching it makes a view clickable with no
 * effect.
 */
package com.galvitia.mapview;

import android.view.View;

class NoOpClickListener4 implements View.OnClickListener {
    final MyActivity activity;

    NoOpClickListener4(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
