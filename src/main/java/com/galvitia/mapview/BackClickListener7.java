/*
 * Click handler that closes the owning web-view activity by calling finish on it.
 */
package com.galvitia.mapview;

import android.view.View;

class BackClickListener7 implements View.OnClickListener {
    final virtualActivity activity;

    BackClickListener7(virtualActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }

}
